/*
 * Offers three withdrawal options as tappable text views. Tapping one stores that option's mode
 * and opens WithdrawalActivity with it. onCreateView inflates the layout and calls initialize,
 * which binds the views, creates the helpers and then attaches the listeners. Binding must come
 * first, or the listener setup would find null views.
 */
package Fragments;

import Utilities.FirebaseUtility;
import Utilities.Utility;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.game.shooterss.R;
import in.game.shooterss.WithdrawalActivity;

public class WalletWithdrawFragment extends Fragment {
    String TAG = "WalletWithdrawFragment";
    View view = null;


    Context context;

    FirebaseUtility firebaseUtility;
    Utility utility;


    @BindView(R.id.paytm)
    TextView paytm;
    @BindView(R.id.gPay)
    TextView gPay;
    @BindView(R.id.phonePe)
    TextView phonePe;

    /**
     * Starts at -1. Each listener overwrites it with one of WithdrawalActivity's constants just
     * before calling takeToWithdrawal, so a click always sends the option just tapped.
     */
    int paymentMode = -1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_wallet_withdraw, container, false);
        initialize();
        return view;
    }


    void initialize() {
        ButterKnife.bind(this, view);
        context = getActivity();

        utility = new Utility(context);
        firebaseUtility = new FirebaseUtility(getContext());

        listeners();
    }

    void listeners() {
        paytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentMode = WithdrawalActivity.PAYTM;
                takeToWithdrawal();
            }
        });
        gPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentMode = WithdrawalActivity.GPAY;
                takeToWithdrawal();
            }
        });
        phonePe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentMode = WithdrawalActivity.PHONEPE;
                takeToWithdrawal();
            }
        });
    }
    /**
     * Reads paymentMode at call time, so it must be set before this runs, as each listener does.
     */
    void takeToWithdrawal()
    {
        Intent intent = new Intent(getActivity(), WithdrawalActivity.class);
        // The mode travels as an int extra under the key type; the receiving activity has to read
        // that same key.
        intent.putExtra("type",paymentMode);
        startActivity(intent);
    }
}
