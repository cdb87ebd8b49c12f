/*
 * Lists pending withdrawal requests and lets an admin mark one as completed. initialize binds the
 * views and builds a Firestore query for pending requests, newest first and at most 50, which
 * feeds a WalletAdapter. onStart starts the adapter's live listening and onStop stops it. Tapping
 * a row calls onCallClicked, which keeps that row's TransactionModel in a field. Confirming the
 * dialog calls update, which reads that field and sets the document's status to COMPLETED, so the
 * document no longer matches the query.
 */
package in.game.shooterss;

import Adapters.OnCallClickedListner;
import Adapters.WalletAdapter;

import Models.TransactionModel;

import Utilities.FirebaseUtility;
import Utilities.Utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;

import java.util.HashMap;
import java.util.Map;

public class AdminWithdrawlRequestsActivity extends AppCompatActivity implements OnCallClickedListner {

  String TAG = "AdminWithdrawlRequestsActivity";
  Context context;
  FirebaseUtility firebaseUtility;
  Utility utility;
  ProgressDialog progressDialog;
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
  WalletAdapter adapter;
  Query mquery;
  /**
   * Caps the query at 50 documents, so pending requests older than the newest 50 are not listed.
   */
  private static final int LIMIT = 50;
  View view = null;
  /**
   * Set by onCallClicked and read by update, so it always holds the last row the admin tapped and
   * confirmed.
   */
  TransactionModel transactionModel = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_admin_withdrawl_requests);
    initialize();

  }

  void initialize() {
    // Must run after setContentView so the views exist, and before toolbarSetUp and startCapture,
    // which use the bound fields.
    ButterKnife.bind(this);
    context = AdminWithdrawlRequestsActivity.this;
    utility = new Utility(context);
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(getString(R.string.loading));
    progressDialog.setCanceledOnTouchOutside(false);
    toolbarSetUp();
    firebaseUtility = new FirebaseUtility(this);
    startCapture();
  }

  void toolbarSetUp() {
    toolbarTitle.setText("Withdrawal Requests");
    setSupportActionBar(toolbar);
    toolbarbackarrow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  void startCapture() {
    mquery = firebaseUtility.getCollectionReference(FirebaseUtility.CWITHDRAWALS)
        .whereEqualTo("status", firebaseUtility.PENDING)
        .orderBy("timeStamp", Query.Direction.DESCENDING)
        .limit(LIMIT);

    // Builds the adapter with this activity as the click listener, so row clicks come back to
    // onCallClicked.
    adapter = new WalletAdapter(this, mquery, this, WalletAdapter.ADMIN_WITHDRAWAL_REQUESTS) {
      @Override
      protected void onDataChanged() {
        // Show/hide content if the query returns empty.
        if (getItemCount() == 0) {
          recyclerView.setVisibility(View.GONE);
          noItemsLayout.setVisibility(View.VISIBLE);
          utility.makeToast("no items");
        } else {
          noItemsLayout.setVisibility(View.GONE);
          recyclerView.setVisibility(View.VISIBLE);
        }
      }

      // Query errors are ignored, so a failed listen leaves the views as they were.
      @Override
      protected void onError(FirebaseFirestoreException e) {
      }
    };
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void onStart() {
    super.onStart();

    // Start listening for Firestore updates
    if (adapter != null) {
      adapter.startListening();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (adapter != null) {
      // Stopping here means no snapshot updates reach the views while the screen is hidden.
      adapter.stopListening();
    }
  }

  @Override
  public void onCallClicked(DocumentSnapshot snapshot) {
    // toObject gives null for a missing document, and then no dialog is shown.
    transactionModel = snapshot.toObject(TransactionModel.class);
    if (transactionModel != null) {
      utility.makeAlertDialog("Withdraw", "Do you want to update transaction status ?", "Yes",
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              update();
            }
          }, "Cancel");
    }
  }

  void update() {
    // Returns before showing progress or writing anything when the utility reports no network.
    if (!utility.isNetworkConnected(true)) {
      return;
    }
    progressDialog.show();

    // update changes only the status field and leaves the rest of the document as it is;
    // Firestore's update fails if the document does not exist.
    Map<String, Object> dataToSave = new HashMap<>();
    dataToSave.put("status", firebaseUtility.COMPLETED);

    firebaseUtility
        .getCollectionReference(FirebaseUtility.CWITHDRAWALS)
        .document(transactionModel.getDocID()).update(dataToSave)
        .addOnCompleteListener(new OnCompleteListener<Void>() {
          @Override
          public void onComplete(@NonNull Task<Void> task) {
            // A failure is reported by the failure listener below.
            if (!task.isSuccessful()) {
              return;
            }
            progressDialog.dismiss();
            // Redraws the adapter's current rows after the write succeeds.
            adapter.notifyDataSetChanged();
            utility.makeToast("Transaction Completed");
          }
        }).addOnFailureListener(new OnFailureListener() {
      @Override
      public void onFailure(@NonNull Exception e) {
        progressDialog.dismiss();
        e.printStackTrace();
        // Shows the generic error text followed by the exception message.
        utility.makeToast(getString(R.string.smt_went_wrong) + " due to " + e.getMessage());
      }
    });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar's home item closes the screen, as the back arrow does.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }
}
