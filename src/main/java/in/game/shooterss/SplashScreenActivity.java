/*
 * Shows the splash layout for one second, then opens MainActivity when FirebaseUtility reports a
 * signed-in user and LoginActivity2 otherwise.
 */
package in.game.shooterss;

import Utilities.FirebaseUtility;
import Utilities.Utility;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public class SplashScreenActivity extends AppCompatActivity {
    String TAG="SplashScreenActivity";
    Utility utility;
    FirebaseUtility firebaseUtility;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        initializeComponents();
    }

    private void initializeComponents() {
        ButterKnife.bind(this);
        utility = new Utility(this);
        firebaseUtility=new FirebaseUtility(this);
        checkLoginstatus();
    }

    private void checkLoginstatus() {
        // The 1000 millisecond delay is posted on a Handler made here, so the check runs on this
        // thread's looper after onCreate returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent;
                if (firebaseUtility.getFirebaseUser()!=null) {
                    intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                } else {
                    intent = new Intent(SplashScreenActivity.this, LoginActivity2.class);
                }
                // Starting the next screen in a cleared task and then finishing means Back cannot
                // return to the splash screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        },1000);

    }
}
