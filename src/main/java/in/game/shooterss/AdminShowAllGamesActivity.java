/*
 * Shows an admin up to 50 games from the games collection, highest gameID first, in a RecyclerView
 * fed by GamesListAdapter2 from a Firestore query. The adapter is built in onCreate and listens
 * only between onStart and onStop. The activity passes itself as the click listener, so a tapped
 * row reaches onCallClicked, which offers to open AdminNewGameActivity in edit mode for that game
 * or to delete it.
 */
package in.game.shooterss;

import Adapters.GamesListAdapter2;
import Adapters.OnCallClickedListner;

import Models.NewGameModel;

import Utilities.FirebaseUtility;
import Utilities.Utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;

public class AdminShowAllGamesActivity extends AppCompatActivity implements OnCallClickedListner {

    /**
     * Caps the query, so games outside the 50 highest IDs are not listed.
     */
    private static final int LIMIT = 50;
    Context context;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarbackarrow)
    ImageView toolbarbackarrow;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    ProgressDialog progressDialog;
    Utility utility;
    GamesListAdapter2 adapter;
    String TAG="AdminShowAllGamesActivity";
    Query mquery;
    View view=null;
    FirebaseUtility firebaseUtility;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_show_all_games);
        initialize();
    }

    void initialize() {
        ButterKnife.bind(this);
        context = this;
        utility = new Utility(context);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCanceledOnTouchOutside(false);
        toolbarSetUp();
        firebaseUtility=new FirebaseUtility(this);
        startCapture();
    }

    void toolbarSetUp() {
        toolbarTitle.setText("All Games");
        setSupportActionBar(toolbar);
        toolbarbackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    void startCapture(){
        // Ordering by gameID descending follows the counter that AdminNewGameActivity assigns, so
        // the most recently posted games come first.
        mquery = firebaseUtility.getCollectionReference(FirebaseUtility.CGAMES).orderBy("gameID", Query.Direction.DESCENDING).limit(LIMIT);
        adapter=new GamesListAdapter2(this, mquery, this, GamesListAdapter2.ADMIN_ALL_GAMES_LIST) {
            @Override
            protected void onError(FirebaseFirestoreException e) {

            }

            @Override
            protected void onDataChanged() {
                // An empty result hides the list and shows the "no items" toast on every data
                // change that leaves zero rows.
                if (getItemCount() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    utility.makeToast("no items");
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);


    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check guards start and stop, since startCapture in onCreate normally creates
        // the adapter before onStart runs.
        if (adapter != null) {
            adapter.startListening();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null) {
           adapter.stopListening();
        }
    }


    @Override
    public void onCallClicked(DocumentSnapshot snapshot) {
        // A snapshot that cannot be converted leaves newGameModel null, and only a generic error
        // toast is shown.
        final NewGameModel newGameModel=snapshot.toObject(NewGameModel.class);
        if (newGameModel!=null) {
            utility.makeAlertDialog("", "What do you want to do?", "Update", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(AdminShowAllGamesActivity.this, AdminNewGameActivity.class);
                    // The documentID stored by addNewGame becomes the "docid" extra that puts
                    // AdminNewGameActivity into edit mode.
                    intent.putExtra("docid", newGameModel.getDocumentID());
                    startActivity(intent);
                }
            }, "Delete", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    deleteGame(newGameModel);
                    // This toast appears as soon as the delete starts, before its outcome is
                    // known.
                    utility.makeToast("delete");
                }
            }, "Cancel");
        }else{
            utility.makeToast(getString(R.string.smt_went_wrong));
        }
    }

    /**
     * Deletes the game document by its stored documentID while a progress dialog is shown. On
     * success the whole list screen finishes; on failure it stays open with an error toast. The
     * counter document is left unchanged, so later games keep counting up from it.
     */
    void deleteGame(NewGameModel newGameModel){
        progressDialog.show();
        firebaseUtility.getCollectionReference(FirebaseUtility.CGAMES).document(newGameModel.getDocumentID()).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                utility.makeToast("Games Deleted");
                progressDialog.dismiss();
                finish();
                Log.d(TAG, "DocumentSnapshot successfully written!");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
                utility.makeToast("Games Deleting failed");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes the screen, and the call still falls through to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
