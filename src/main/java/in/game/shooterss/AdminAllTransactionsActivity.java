/*
 * Shows the admin the newest wallet records of all users in a live list. onCreate builds the query
 * and a WalletAdapter in ADMIN_ALL_TRANSACTIONS mode. onStart and onStop attach and detach its
 * snapshot listener, so the list only updates while the screen is visible. After each data event
 * the screen switches between the list and the empty-state layout. The activity acts as the
 * adapter's tap listener but does nothing with taps.
 */
package in.game.shooterss;

import Adapters.OnCallClickedListner;
import Adapters.WalletAdapter;
import Utilities.FirebaseUtility;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;

/**
 * Admin list of every Transactions record, newest first, at most 50.
 */
public class AdminAllTransactionsActivity extends AppCompatActivity implements OnCallClickedListner {

  /**
   * Only the 50 newest records are fetched; older ones never appear here.
   */
  private static final int LIMIT = 50;
  @BindView(R.id.toolbarbackarrow)
  ImageView toolbarbackarrow;
  @BindView(R.id.toolbarTitle)
  TextView toolbarTitle;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;
  @BindView(R.id.noItemsLayout)
  LinearLayout noItemsLayout;
  FirebaseUtility firebaseUtility;
  WalletAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_admin_all_transactions);
    ButterKnife.bind(this);
    firebaseUtility = new FirebaseUtility(this);
    toolbarTitle.setText("All Transactions");
    setSupportActionBar(toolbar);
    toolbarbackarrow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // Ordering descending before limit keeps the newest 50. Firestore's orderBy leaves out
    // documents that have no timeStamp field.
    Query query = firebaseUtility.getCollectionReference(FirebaseUtility.CTRANSACTIONS)
        .orderBy("timeStamp", Query.Direction.DESCENDING)
        .limit(LIMIT);
    adapter = new WalletAdapter(this, query, this, WalletAdapter.ADMIN_ALL_TRANSACTIONS) {
      @Override
      protected void onDataChanged() {
        // Runs after every snapshot, so the empty layout appears when the query returns nothing
        // and hides again once a record arrives.
        noItemsLayout.setVisibility(getItemCount() == 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(getItemCount() == 0 ? View.GONE : View.VISIBLE);
      }
    };
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void onStart() {
    super.onStart();
    // A second startListening while still registered adds no extra listener.
    adapter.startListening();
  }

  @Override
  public void onStop() {
    super.onStop();
    // A stopped screen gets no updates; the next onStart registers a fresh listener, which
    // delivers the current result again.
    adapter.stopListening();
  }

  /**
   * Rows in this list take no action when tapped.
   */
  @Override
  public void onCallClicked(DocumentSnapshot documentSnapshot) {
  }
}
