/*
 * Shows up to 50 games whose gameStatus is 1, newest gameID first, in a vertical list that is
 * swapped for an empty-state layout when nothing matches. onCreateView inflates the layout and
 * calls initialize. initialize binds the views, builds the helpers and then calls startCapture,
 * which builds the query and the adapter, so the adapter already exists when onStart tells it to
 * start listening. onStop stops the listening. The adapter's overridden hooks toggle the list and
 * empty layout, and show a toast on errors.
 */
package Fragments;

import Adapters.GamesListAdapter2;
import Adapters.OnCallClickedListner;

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

public class HomeLiveFragment extends Fragment implements OnCallClickedListner {
    
    String TAG = "HomeLiveFragment";
    View view = null;
    Context context;
    FirebaseUtility firebaseUtility;
    GamesListAdapter2 adapter;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.noItemsLayout)
    LinearLayout noItemsLayout;
    /**
     * Caps the query: at most the 50 newest live games reach the adapter, and older ones are cut
     * by Firestore, not by the list.
     */
    private static final int LIMIT = 50;
    Query mquery;
    Utility utility;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.simple_recyclerview_layout, container, false);
        initialize();
        return view;
    }

    void initialize() {
        // Binding has to come before startCapture, which uses recyclerView and noItemsLayout;
        // ButterKnife fills them from the view just inflated.
        ButterKnife.bind(this, view);
        context = getActivity();
        utility = new Utility(context);
        firebaseUtility = new FirebaseUtility(getContext());

        startCapture();
    }

    void startCapture() {
        // The equality filter on gameStatus together with the ordering on gameID is a query shape
        // that Firestore serves from a composite index.
        mquery = firebaseUtility.
                getCollectionReference(FirebaseUtility.CGAMES).
                whereEqualTo("gameStatus", 1).
                orderBy("gameID", Query.Direction.DESCENDING).
                limit(LIMIT);

        // LIVE is the same 1 used in the gameStatus filter above.
        adapter = new GamesListAdapter2(getActivity(), mquery, this, GamesListAdapter2.LIVE) {
            @Override
            protected void onDataChanged() {
                // Show/hide content if the query returns empty.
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
                // Show a toast on errors
                utility.makeToast(getString(R.string.smt_went_wrong) + " due to " + e.getMessage());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onCallClicked(DocumentSnapshot documentSnapshot) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check skips listening when no view has been created, because then startCapture
        // never built an adapter.
        if (adapter != null)
            adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null)
            adapter.stopListening();
    }

}
