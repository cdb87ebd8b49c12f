/*
 * Shows a live list of games from the games collection whose gameType matches the intent extra
 * "gameType" and whose gameStatus equals 2. onCreate binds views, sets up the toolbar and builds a
 * Firestore query with a GamesListAdapter2 over it. onStart and onStop then start and stop the
 * adapter's listening, so updates arrive only while the screen is visible. The adapter's
 * onDataChanged hook hides the list and shows a toast when no rows come back.
 */
package in.game.shooterss;

import Adapters.GamesListAdapter2;
import Adapters.OnCallClickedListner;

import Utilities.FirebaseUtility;
import Utilities.Utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;

public class ShowDiffGamesListActivity extends AppCompatActivity implements OnCallClickedListner{
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarbackarrow)
    ImageView toolbarbackarrow;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    View view=null;
    String TAG="ShowDiffGamesListActivity";
    String GAME_TYPE="";
    Context context;
    FirebaseUtility firebaseUtility;
     /**
      * Caps the query at 50 documents, so with the newest gameID first, older games past that
      * count are not shown.
      */
     private static final int LIMIT = 50;
    Utility utility;
    ProgressDialog progressDialog;
    GamesListAdapter2 adapter;
    Query mquery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_diff_games_list);
        initialize();
    }

    void initialize(){
        ButterKnife.bind(this);
        context=this;
        utility=new Utility(context);
        toolbarSetUp();
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCanceledOnTouchOutside(false);
        firebaseUtility=new FirebaseUtility(this);

        // Without extras GAME_TYPE stays empty, so the title reads " Game" and the query matches
        // only documents whose gameType is the empty string.
        if(getIntent().getExtras()!=null) {
            GAME_TYPE = getIntent().getExtras().getString("gameType");
        }
        toolbarTitle.setText(GAME_TYPE+" Game");
        startCapture();


    }
    void toolbarSetUp() {
        setSupportActionBar(toolbar);
        toolbarbackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }
    void startCapture(){
        // Both filters are equality tests and results are ordered by gameID descending, so a
        // gameID of 30 is listed above 12.
        mquery = firebaseUtility.getCollectionReference(firebaseUtility.CGAMES)
                .orderBy("gameID", Query.Direction.DESCENDING)
                .whereEqualTo("gameStatus",2)
                .whereEqualTo("gameType",GAME_TYPE)
                .limit(LIMIT);

        adapter=new GamesListAdapter2(this,mquery,ShowDiffGamesListActivity.this,GamesListAdapter2.UPCOMING) {
            @Override
            protected void onDataChanged() {
                // Runs after each data change the adapter reports, so the list reappears as soon
                // as a later snapshot holds at least one game.
                if (getItemCount() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    utility.makeToast("no items");

                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onError(FirebaseFirestoreException e) {

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onCallClicked(DocumentSnapshot gameDocumentSnapshot) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter is built in onCreate, which runs before onStart, so this check only matters
        // if it was never created.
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
}
