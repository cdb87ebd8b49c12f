/*
 * Offers two ways to reach support: an email draft that holds the typed message, or the players'
 * group link opened in another app. Both go out through intents, so the app itself stores and
 * sends nothing.
 */
package in.game.shooterss;

import Utilities.Utility;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Sends the typed message to support by email, or opens the players' group.
 */
public class SupportActivity extends AppCompatActivity {

    /**
     * Recipient of the mailto URI built in the email button's handler.
     */
    public static final String SUPPORT_EMAIL = "support@mail.example";
    /**
     * Opened with ACTION_VIEW by the group button.
     */
    public static final String GROUP_LINK = "https://chat.example/EXAMPLE_GROUP_ID";
    @BindView(R.id.message)
    EditText message;
    @BindView(R.id.messageOnEmail)
    Button messageOnEmail;
    @BindView(R.id.joinGroup)
    Button joinGroup;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarbackarrow)
    ImageView toolbarbackarrow;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    Utility utility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        ButterKnife.bind(this);
        utility = new Utility(this);
        toolbarTitle.setText("Support");
        setSupportActionBar(toolbar);
        toolbarbackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        messageOnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When basicEditTextValidation returns true for the message field, the tap does
                // nothing.
                if (utility.basicEditTextValidation(message, true)) {
                    return;
                }
                // ACTION_SENDTO with a mailto URI offers only apps that handle email. The subject
                // is the app name plus " support", and the body is the typed message.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SUPPORT_EMAIL));
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " support");
                intent.putExtra(Intent.EXTRA_TEXT, message.getText().toString());
                startActivity(intent);
            }
        });
        joinGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the link to whichever app handles that URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GROUP_LINK)));
            }
        });
    }
}
