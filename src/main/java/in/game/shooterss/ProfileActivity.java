/*
 * Shows the cached profile's name, email and mobile number, read once in onCreate. Changes made
 * elsewhere appear only when the screen is opened again.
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
 * The cached user's name, email and mobile number.
 */
public class ProfileActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarbackarrow)
    ImageView toolbarbackarrow;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.mobile)
    TextView mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        toolbarTitle.setText("My Profile");
        setSupportActionBar(toolbar);
        toolbarbackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A new Utility is built only to read the cache. getUserModel must return a profile, or
        // the setText calls below throw.
        UserModel userModel = new Utility(this).getUserModel();
        username.setText(userModel.getUserName());
        email.setText(userModel.getEmail());
        mobile.setText(userModel.getMobileNumber());
    }
}
