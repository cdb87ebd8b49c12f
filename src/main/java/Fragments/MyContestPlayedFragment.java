/*
 * Lists the signed-in user's finished contests. It builds a Firestore query for games whose
 * usersList contains the user's uid and whose gameStatus is 3, newest gameID first, capped at
 * LIMIT, and hands it to a GamesListAdapter2 in PLAYED mode. The adapter's callbacks switch
 * between the list and an empty-state layout. onStart and onStop tie the adapter's live listening
 * to the fragment being visible.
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

public class MyContestPlayedFragment extends Fragment implements OnCallClickedListner {

    String TAG = "MyContestPlayedFragment";
    View view = null;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.noItemsLayout)
    LinearLayout noItemsLayout;
    @BindView(R.id.noItemsLayout2)
    LinearLayout noItemsLayout2;
    Context context;
    Utility utility;
    FirebaseUtility firebaseUtility;
    GamesListAdapter2 adapter;
    /**
     * The query caps the result at 50 documents, so with 60 matching games only the 50 highest
     * gameIDs are shown.
     */
    private static final int LIMIT = 50;
    Query mquery;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.simple_recyclerview_layout, container, false);
        initialize();
        return view;
    }

    void initialize() {
        ButterKnife.bind(this, view);
        context = getActivity();
        utility = new Utility(context);
        firebaseUtility = new FirebaseUtility(getContext());
        // The query reads the uid from the stored user model, so a user model must exist before
        // this fragment's view is created.
        startCapture();
    }

    void startCapture() {
        // Firestore requires a composite index for an array-contains filter combined with an
        // equality filter and an orderBy on a different field; without one, the query reports an
        // error through onError.
        mquery = firebaseUtility.getCollectionReference(FirebaseUtility.CGAMES)
                .whereArrayContains("usersList", utility.getUserModel().getUid())
                .whereEqualTo("gameStatus", 3)
                .orderBy("gameID", Query.Direction.DESCENDING)
                .limit(LIMIT);
        // The fragment passes itself as the click listener, but its onCallClicked does nothing, so
        // item clicks have no effect on this screen.
        adapter = new GamesListAdapter2(getActivity(), mquery, this, GamesListAdapter2.PLAYED) {
            @Override
            protected void onDataChanged() {
                // The adapter calls this after each data change. Zero items hides the list and
                // shows noItemsLayout2; noItemsLayout is bound but never toggled here.
                if (getItemCount() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    noItemsLayout2.setVisibility(View.VISIBLE);
                } else {
                    noItemsLayout2.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onError(FirebaseFirestoreException e) {
                // Errors are only printed, and the views keep whatever visibility they last had.
                e.printStackTrace();
            }
        };
        // A layout manager must be set, or the RecyclerView lays out no items.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter is created in onCreateView, which runs before onStart. The null check only
        // matters if the view was never created.
        if (adapter != null) {
            adapter.startListening();
        }
    }

    @Override
    public void onStop() {
        // Stopping in onStop pairs with starting in onStart, so no snapshot updates reach the
        // views while the fragment is hidden.
        super.onStop();
        if (adapter != null) {
            adapter.stopListening();
        }
    }

    @Override
    public void onCallClicked(DocumentSnapshot snapshot) {

    }
}
