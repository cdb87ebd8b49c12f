/*
 * Shows a one-time snapshot of the cached profile's match count, kills and money totals. The
 * values are read in onCreate and do not refresh while the screen is open.
 */
package in.game.shooterss;

import Models.UserModel;
import Utilities.Utility;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The cached user's matches played, total kills, amount won and balance.
 */
public class MyStatisticsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarbackarrow)
    ImageView toolbarbackarrow;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.matchPlayed)
    TextView matchPlayed;
    @BindView(R.id.totalKills)
    TextView totalKills;
    @BindView(R.id.amountWon)
    TextView amountWon;
    @BindView(R.id.balance)
    TextView balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_statistics);
        ButterKnife.bind(this);
        toolbarTitle.setText("My Statistics");
        setSupportActionBar(toolbar);
        toolbarbackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Utility utility = new Utility(this);
        UserModel userModel = utility.getUserModel();
        // getUserModel must return a profile here; with no cached profile, the getter calls below
        // would throw.
        matchPlayed.setText(String.valueOf(userModel.getMatchedPlayed()));
        totalKills.setText(String.valueOf(userModel.getTotalKills()));
        // Money values are shown as the rupee symbol followed by the number, so a won amount of
        // 250 appears as the symbol and then 250.
        amountWon.setText(utility.RUPEE_SYMBOL + userModel.getWonAmount());
        // The balance line shows depositedAmount, which is the field PaytmActivity adds to.
        balance.setText(utility.RUPEE_SYMBOL + userModel.getDepositedAmount());
    }
}
