/*
 * Lists wallet records from a live Firestore query, using the snapshots that FirestoreAdapter
 * keeps. Each bind reads the snapshot as a TransactionModel and chooses the description format
 * from the from mode fixed at construction. For withdrawal requests, bind also reads the same
 * snapshot as a WithdrawModel. statusText and payModeText turn stored int codes into labels. A row
 * tap passes that row's snapshot to the OnCallClickedListner given by the owning screen.
 */
package Adapters;

import Models.TransactionModel;
import Models.WithdrawModel;
import Utilities.FirebaseUtility;
import Utilities.Utility;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;

import in.game.shooterss.R;
import in.game.shooterss.WithdrawalActivity;

/**
 * Wallet records from a query, one row each: description, amount, status and date. For the admin's
 * withdrawal requests the description says where to pay; for the admin's list of all transactions
 * it also names the user. A row tap hands its snapshot to the listener.
 */
public class WalletAdapter extends FirestoreAdapter<WalletAdapter.ViewHolderClass> {
    /**
     * Values for the from argument that pick the admin description formats; any other value shows
     * the record's own description.
     */
    public static final int ADMIN_WITHDRAWAL_REQUESTS = 4;
    public static final int ADMIN_ALL_TRANSACTIONS = 5;

    Context context;
    Utility utility;
    FirebaseUtility firebaseUtility;
    OnCallClickedListner callClickedListner;
    /**
     * Display mode fixed at construction and checked in each bind against the two constants above.
     */
    int from;

    public WalletAdapter(Context context, Query query, OnCallClickedListner callClickedListner, int from) {
        super(query);
        this.context = context;
        this.callClickedListner = callClickedListner;
        this.from = from;
        utility = new Utility(context);
        firebaseUtility = new FirebaseUtility(context);
    }

    @NonNull
    @Override
    public ViewHolderClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderClass(LayoutInflater.from(context).inflate(R.layout.wallet_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderClass holder, int position) {
        holder.bind(getSnapshot(position));
    }

    /**
     * COMPLETED and PENDING get their own labels; every other value reads OPEN.
     */
    String statusText(int status) {
        if (status == firebaseUtility.COMPLETED) {
            return "COMPLETED";
        } else if (status == firebaseUtility.PENDING) {
            return "PENDING";
        }
        return "OPEN";
    }

    /**
     * Any paymentMode other than GPAY or PHONEPE, including codes not defined anywhere, is
     * labelled Paytm.
     */
    String payModeText(int paymentMode) {
        if (paymentMode == WithdrawalActivity.GPAY) {
            return "GPay";
        } else if (paymentMode == WithdrawalActivity.PHONEPE) {
            return "PhonePe";
        }
        return "Paytm";
    }

    public class ViewHolderClass extends RecyclerView.ViewHolder {
        TextView description, amount, status, date;

        public ViewHolderClass(@NonNull View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.description);
            amount = itemView.findViewById(R.id.amount);
            status = itemView.findViewById(R.id.status);
            date = itemView.findViewById(R.id.date);
        }

        void bind(final DocumentSnapshot snapshot) {
            // Amount, status and date below come from this model in every mode, so a withdrawal
            // document must also carry those transaction fields.
            TransactionModel model = snapshot.toObject(TransactionModel.class);
            if (from == ADMIN_WITHDRAWAL_REQUESTS) {
                // The same snapshot is read again for the pay-to details: mobile M, name N and the
                // GPay mode give "Pay to M (N) by GPay".
                WithdrawModel withdraw = snapshot.toObject(WithdrawModel.class);
                description.setText("Pay to " + withdraw.getPayMobileNumber() + " (" + withdraw.getPayUserName()
                        + ") by " + payModeText(withdraw.getPaymentMode()));
            } else if (from == ADMIN_ALL_TRANSACTIONS) {
                // Adds the user's name so the admin can tell records apart: description D by user
                // U reads "D by U".
                description.setText(model.getDescription() + " by " + model.getUserName());
            } else {
                description.setText(model.getDescription());
            }
            amount.setText(utility.RUPEE_SYMBOL + model.getAmount());
            status.setText(statusText(model.getStatus()));
            date.setText(utility.parseDate(model.getTimeStamp(), false));
            // A new listener is set on each bind, replacing the old one, so a recycled row reports
            // the snapshot it shows now, not one it showed earlier.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callClickedListner.onCallClicked(snapshot);
                }
            });
        }
    }
}
