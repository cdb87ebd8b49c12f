/*
 * Shows the signed-in user's newest transactions in a RecyclerView, fed live from a Firestore
 * query. onCreateView inflates the layout and calls initialize. initialize binds the views,
 * creates the helpers and calls startCapture, which builds the query and an adapter over it. The
 * adapter switches between the list and an empty-state layout as results arrive. onStart and
 * onStop start and stop the adapter's listening, so updates flow only while the fragment is
 * started.
 */
package Fragments;

import Adapters.OnCallClickedListner;
import Adapters.WalletAdapter;

import Utilities.FirebaseUtility;
import Utilities.Utility;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;

import in.game.shooterss.R;

public class WalletTransactionFragment extends Fragment implements OnCallClickedListner {
    /**
     * Caps the query at 50 documents, so only the 50 newest transactions are listed.
     */
    private static final int LIMIT = 50;
    String TAG = "WalletTransactionFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noItemsLayout)
    LinearLayout noItemsLayout;
    View view = null;

    Context context;

    FirebaseUtility firebaseUtility;
    Utility utility;

    WalletAdapter adapter;
    Query mquery;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.simple_recyclerview_layout, container, false);
        initialize();
        return view;
    }

    void initialize() {
        // Views must be bound before startCapture, because the adapter callbacks and
        // setLayoutManager touch recyclerView and noItemsLayout.
        ButterKnife.bind(this, view);
        context = getActivity();

        utility = new Utility(context);
        firebaseUtility = new FirebaseUtility(getContext());

       startCapture();

    }
    void startCapture()
    {
        // The query filters on the current user's uid and sorts by timeStamp descending before the
        // limit, so the limit keeps the latest entries rather than arbitrary ones.
        mquery =
                firebaseUtility.getCollectionReference(FirebaseUtility.CTRANSACTIONS)
                        .whereEqualTo("userID",utility.getUserModel().getUid())
                        .orderBy("timeStamp", Query.Direction.DESCENDING)
                        .limit(LIMIT);
        adapter = new WalletAdapter(getActivity(), mquery, this,1) {

            @Override
            protected void onDataChanged() {
                // Visibility follows getItemCount after every change. With 0 items the list is
                // hidden and the empty layout shown; with 3 items the reverse.
                if (getItemCount() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    noItemsLayout.setVisibility(View.VISIBLE);
                } else {
                    noItemsLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onError(FirebaseFirestoreException e) {
                // Errors are only printed, so a failed query leaves both views in whatever state
                // they were.
                e.printStackTrace();
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void onStart() {
        super.onStart();
        // The null check keeps onStart from failing if it runs before the adapter has been built.
        if(adapter!=null)
            adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(adapter!=null)
            adapter.stopListening();
    }

    @Override
    public void onCallClicked(DocumentSnapshot snapshot) {

    }
}
