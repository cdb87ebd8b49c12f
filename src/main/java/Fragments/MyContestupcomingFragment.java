/*
 * Lists the signed-in user's upcoming contests. It queries the games collection for documents
 * whose usersList holds the user's uid and whose gameStatus is 2, ordered by descending gameID and
 * capped at LIMIT. The query feeds a GamesListAdapter2 in UPCOMING mode, whose callbacks swap the
 * list for an empty-state layout when nothing matches. Live updates run only between onStart and
 * onStop.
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

public class MyContestupcomingFragment extends Fragment implements OnCallClickedListner {

    String TAG = "MyContestupcomingFragment";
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
     * At most 50 upcoming games are fetched, keeping the highest gameIDs when more match.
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
        // startCapture must run after binding, because it sets the adapter on the bound
        // RecyclerView.
        startCapture();
    }

    void startCapture() {
        // Status 2 selects upcoming games, where the played screen uses 3. This combination of an
        // array-contains filter, an equality filter and an orderBy needs a Firestore composite
        // index, or the query fails into onError.
        mquery = firebaseUtility.getCollectionReference(FirebaseUtility.CGAMES)
                .whereArrayContains("usersList", utility.getUserModel().getUid())
                .whereEqualTo("gameStatus", 2)
                .orderBy("gameID", Query.Direction.DESCENDING)
                .limit(LIMIT);
        // Passing this as the OnCallClickedListner wires item clicks to an empty handler.
        adapter = new GamesListAdapter2(getActivity(), mquery, this, GamesListAdapter2.UPCOMING) {
            @Override
            protected void onDataChanged() {
                // An empty result shows noItemsLayout2 in place of the list; any non-empty result
                // restores the list. noItemsLayout stays untouched.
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
                // A failure is only logged to the stack trace; the screen is not changed.
                e.printStackTrace();
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listening starts when the fragment becomes visible. The adapter was already built in
        // onCreateView, which precedes onStart.
        if (adapter != null) {
            adapter.startListening();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Listening stops when the fragment is no longer visible, so the adapter stops pushing
        // updates into views.
        if (adapter != null) {
            adapter.stopListening();
        }
    }

    @Override
    public void onCallClicked(DocumentSnapshot snapshot) {

    }
}
