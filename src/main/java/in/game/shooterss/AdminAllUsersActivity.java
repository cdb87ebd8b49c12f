/*
 * Shows the admin the newest user profiles in a live list. onCreate builds the query on the
 * profiles collection and an anonymous UsersAdapter. onStart and onStop add and remove its
 * listener, so rows update only while the screen is visible. Each data event switches between the
 * list and the empty-state layout.
 */
package in.game.shooterss;

import Adapters.UsersAdapter;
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

import com.google.firebase.firestore.Query;

/**
 * Admin list of user profiles, newest first, at most 50.
 */
public class AdminAllUsersActivity extends AppCompatActivity {

  /**
   * At most 50 profiles are fetched; earlier sign-ups are not listed.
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
  UsersAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_admin_all_users);
    ButterKnife.bind(this);
    firebaseUtility = new FirebaseUtility(this);
    toolbarTitle.setText("All Users");
    setSupportActionBar(toolbar);
    toolbarbackarrow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // Newest first by the server-set timeStamp. Firestore's orderBy drops profiles that lack that
    // field, so they never show here.
    Query query = firebaseUtility.getCollectionReference(FirebaseUtility.CPROFILES)
        .orderBy("timeStamp", Query.Direction.DESCENDING)
        .limit(LIMIT);
    adapter = new UsersAdapter(this, query) {
      @Override
      protected void onDataChanged() {
        // Called after each snapshot event, so the empty layout shows for a zero-row result and
        // hides once a profile exists.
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
    // Ignored if a listener is already registered, so this cannot double the listener.
    adapter.startListening();
  }

  @Override
  public void onStop() {
    super.onStop();
    // Detaching on stop means a stopped screen gets no updates; onStart re-adds the listener and
    // reloads the current result.
    adapter.stopListening();
  }
}
