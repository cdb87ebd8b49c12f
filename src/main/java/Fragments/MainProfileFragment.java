/*
 * Shows the signed-in user's profile summary and a menu of rows. It binds the views, reads the
 * user model once from Utility and writes the name, balance, match count, kills, winnings and app
 * version into text views. Each menu row either opens another activity or hands off to Utility or
 * FirebaseUtility for sharing and logging out. setData runs only during view creation, so the
 * figures reflect the stored model at that moment and are not refreshed while the screen stays
 * open.
 */
package Fragments;

import Models.UserModel;

import Utilities.FirebaseUtility;
import Utilities.Utility;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.firestore.ListenerRegistration;

import in.game.shooterss.MyStatisticsActivity;
import in.game.shooterss.ProfileActivity;
import in.game.shooterss.R;
import in.game.shooterss.SupportActivity;
import in.game.shooterss.WalletActivity;

public class MainProfileFragment extends Fragment {

    String TAG = "MainProfileFragment";
    View view = null;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.matchPlayed)
    TextView matchPlayed;
    @BindView(R.id.totalKills)
    TextView totalKills;
    @BindView(R.id.amountWon)
    TextView amountWon;
    UserModel userModel;
    Context context;
    Utility utility;

    @BindView(R.id.profileLayout)
    LinearLayout profileLayout;
    @BindView(R.id.mywalletLayout)
    LinearLayout mywalletLayout;
    @BindView(R.id.statisticesLayout)
    LinearLayout statisticesLayout;
    @BindView(R.id.supportLayout)
    LinearLayout supportLayout;
    @BindView(R.id.shareLayout)
    LinearLayout shareLayout;
    @BindView(R.id.logoutLayout)
    LinearLayout logoutLayout;
    @BindView(R.id.appVersion)
    TextView appVersion;
    FirebaseUtility firebaseUtility;
    ListenerRegistration listenerRegistration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_main_profile, container, false);
        initialize();
        return view;
    }

    /**
     * The order matters. Binding must precede every setText, and userModel must be loaded before
     * setData, which dereferences it; a null model would throw a NullPointerException at the log
     * call.
     */
    void initialize() {
        ButterKnife.bind(this, view);
        context = getActivity();
        utility = new Utility(context);
        firebaseUtility = new FirebaseUtility(getActivity());
        userModel = utility.getUserModel();
        // The string is built as "App version " followed by whatever utility.appVersion() returns.
        appVersion.setText("App version " + utility.appVersion());
        listeners();
        setData();
    }


    /**
     * Every row starts its activity from the host activity stored in context. The share and logout
     * rows do no work here and delegate entirely.
     */
    void listeners() {
        profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ProfileActivity.class);
                startActivity(i);
            }
        });
        mywalletLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, WalletActivity.class);
                startActivity(i);
            }
        });

        statisticesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, MyStatisticsActivity.class);
                startActivity(i);
            }
        });
        supportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, SupportActivity.class);
                startActivity(i);
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utility.shareApp();
            }
        });
        logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation after logout is not handled here; anything beyond the call itself is
                // up to FirebaseUtility.logOut.
                firebaseUtility.logOut();

            }
        });
    }

    void setData() {
        // The empty-string prefix does not protect against null, because toString() is called on
        // userModel before the concatenation.
        Log.d(TAG, "" + userModel.toString());
        username.setText(userModel.getUserName());
        // The balance shown is the deposited amount, preceded by a rupee sign. Its exact text
        // depends on what String.valueOf produces for the getter's return type.
        balance.setText("Balance: ₹ " + String.valueOf(userModel.getDepositedAmount()));
        // Numeric fields are converted with String.valueOf, because setText with a bare int would
        // be read as a string resource id.
        matchPlayed.setText(String.valueOf(userModel.getMatchedPlayed()));
        totalKills.setText(String.valueOf(userModel.getTotalKills()));
        amountWon.setText("₹ " + String.valueOf(userModel.getWonAmount()));

    }

}
