/*
 * Shows user profiles from a live Firestore query, one row per document. FirestoreAdapter holds
 * the snapshots and supplies the row count. This class only inflates user_item and turns the
 * snapshot at a position into a UserModel when that row is bound. Rows follow the query while the
 * owner keeps listening started.
 */
package Adapters;

import Models.UserModel;
import Utilities.Utility;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.firestore.Query;

import in.game.shooterss.R;

/**
 * User profiles from a query, one row each: name, mobile, email and balance.
 */
public class UsersAdapter extends FirestoreAdapter<UsersAdapter.ViewHolderClass> {
    Context context;
    Utility utility;

    public UsersAdapter(Context context, Query query) {
        super(query);
        this.context = context;
        // Used only for the currency symbol placed before each balance.
        utility = new Utility(context);
    }

    @NonNull
    @Override
    public ViewHolderClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderClass(LayoutInflater.from(context).inflate(R.layout.user_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderClass holder, int position) {
        // The snapshot is converted on every bind, so a row shows the data of the latest query
        // event rather than a cached model.
        UserModel userModel = getSnapshot(position).toObject(UserModel.class);
        holder.username.setText(userModel.getUserName());
        holder.mobile.setText(userModel.getMobileNumber());
        holder.email.setText(userModel.getEmail());
        // The balance is depositedAmount printed as a whole number after the symbol: a stored 250
        // shows as the symbol followed by 250.
        holder.balance.setText(utility.RUPEE_SYMBOL + userModel.getDepositedAmount());
    }

    public class ViewHolderClass extends RecyclerView.ViewHolder {
        TextView username, mobile, email, balance;

        public ViewHolderClass(@NonNull View itemView) {
            super(itemView);
            username = itemView.findViewById(R.id.username);
            mobile = itemView.findViewById(R.id.mobile);
            email = itemView.findViewById(R.id.email);
            balance = itemView.findViewById(R.id.balance);
        }
    }
}
