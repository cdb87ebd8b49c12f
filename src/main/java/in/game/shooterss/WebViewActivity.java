/*
 * Builds a screen with a toolbar and a web view, then chooses which HTML string resource to load
 * from the int extra "from". A value equal to HOW_TO_PLAY loads the how-to-play text under its own
 * title. Every other value, including a missing extra, falls through to the rules text. The
 * toolbar's back arrow only finishes the activity.
 */
package in.game.shooterss;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shows the rules (extra "from" 1) or how to play (extra "from" 2) as HTML from string resources.
 */
public class WebViewActivity extends AppCompatActivity {

    public static final int RULES = 1;
    public static final int HOW_TO_PLAY = 2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarbackarrow)
    ImageView toolbarbackarrow;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Binding must come after setContentView, because the bound views are looked up in the
        // layout it inflates; before that the fields are null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbarbackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The default RULES means an intent without "from" shows the rules, and so does any value
        // other than 2, such as 3.
        if (getIntent().getIntExtra("from", RULES) == HOW_TO_PLAY) {
            toolbarTitle.setText("How to play");
            webView.loadData(getString(R.string.how_to_play_html), "text/html; charset=utf-8", "UTF-8");
        } else {
            toolbarTitle.setText("Rules");
            webView.loadData(getString(R.string.rules_html), "text/html; charset=utf-8", "UTF-8");
        }
    }
}
