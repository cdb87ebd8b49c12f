/*
 * Collects a top-up amount from the user and opens PaytmActivity with it. The add-money button
 * checks the field, network connectivity and a minimum of 20, in that order. Only if all three
 * pass does it start the payment activity with the amount passed as a long extra.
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
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.game.shooterss.PaytmActivity;
import in.game.shooterss.R;

public class WalletAddMoneyFragment extends Fragment {

    String TAG = "WalletAddMoneyFragment";
    View view = null;
    @BindView(R.id.balance)
    EditText balanceET;
    @BindView(R.id.addMoney)
    Button addMoney;
    Context context;
    Utility utility;
    FirebaseUtility firebaseUtility;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_wallet_add_money, container, false);
        initialize();
        return view;
    }

    void initialize() {
        ButterKnife.bind(this, view);
        context = getActivity();
        utility = new Utility(context);
        firebaseUtility = new FirebaseUtility(getContext());
        // Listeners are attached after binding, because addMoney is null before ButterKnife.bind
        // runs.
        addListeners();
    }


    void addListeners() {
        addMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from basicEditTextValidation is treated as a failure, showing
                // "Enter amount" on the field and stopping before any parsing.
                if (utility.basicEditTextValidation(balanceET)) {
                    balanceET.setError("Enter amount");
                    return;
                }
                // The argument true is passed to Utility's check; when it reports no connection,
                // the click simply ends.
                if (!utility.isNetworkConnected(true)) {
                    return;
                }

                // Text that is not a whole number, such as "20.5", makes Long.parseLong throw
                // NumberFormatException.
                long amount = Long.parseLong(balanceET.getText().toString());
                // The boundary is inclusive: 20 proceeds, and 19 shows the toast and stops.
                if (amount < 20) {
                    utility.makeToast("Minimum recharge should be 20 ");
                    return;
                }
                Intent i = new Intent(getActivity(), PaytmActivity.class);
                // The amount goes in as a long under "amount", so the receiving activity must read
                // it with getLongExtra.
                i.putExtra("amount", amount);
                startActivity(i);
            }
        });
    }
}
