/*
 * Runs the add-money flow in three asynchronous steps: read an active gateway, hand the order to
 * the payment SDK, then credit the wallet in a Firestore transaction after a successful payment.
 * onCreate reads the amount, and initialize sets up the views and helpers and calls
 * getActiveGateway, whose callback calls startPayment. The SDK then calls onTransactionResponse on
 * this activity, which calls addMoney only for TXN_SUCCESS. The gateway, payment and wallet paths
 * end with a toast and finish(). userModel, the profile cached at start, supplies the UID for the
 * order and the wallet document.
 */
package in.game.shooterss;

import Models.GateWayModel;
import Models.PaytmTransactionModel;
import Models.TransactionModel;
import Models.UserModel;
import Utilities.FirebaseUtility;
import Utilities.Utility;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Transaction;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds money to the wallet: pays the long extra "amount" into the active payment gateway's account
 * and, when the payment succeeds, credits it in one transaction with a Transactions record.
 */
public class PaytmActivity extends AppCompatActivity implements PaytmPaymentTransactionCallback {

    /**
     * Status value that marks a successful payment; any other status, including a missing one, is
     * treated as failure.
     */
    public static final String TXN_SUCCESS = "TXN_SUCCESS";
    String TAG = "PaytmActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarbackarrow)
    ImageView toolbarbackarrow;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.message)
    TextView message;
    Utility utility;
    FirebaseUtility firebaseUtility;
    ProgressDialog progressDialog;
    /**
     * Cached profile read once in initialize. Only its UID is used here, while the balance is read
     * fresh inside the transaction.
     */
    UserModel userModel;
    long amount;
    ListenerRegistration listenerRegistration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm);
        // A missing extra gives 0.
        amount = getIntent().getLongExtra("amount", 0);
        initialize();
    }

    void initialize() {
        ButterKnife.bind(this);
        utility = new Utility(this);
        firebaseUtility = new FirebaseUtility(this);
        userModel = utility.getUserModel();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        // Touches outside the dialog do not close it, so the screen stays blocked while a network
        // step runs.
        progressDialog.setCanceledOnTouchOutside(false);
        toolbarTitle.setText("Add Money");
        setSupportActionBar(toolbar);
        toolbarbackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getActiveGateway();
    }

    void getActiveGateway() {
        progressDialog.show();
        // Only gateways whose activate field is true are matched.
        listenerRegistration = firebaseUtility.getCollectionReference(FirebaseUtility.CGATEWAY)
                .whereEqualTo("activate", true)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot snapshots, @Nullable FirebaseFirestoreException e) {
                        // Removing the listener at the first event turns it into a single read, so
                        // later gateway changes do not restart the payment.
                        listenerRegistration.remove();
                        progressDialog.dismiss();
                        // An error, a null result or no active gateway ends the flow here.
                        if (e != null || snapshots == null || snapshots.isEmpty()) {
                            utility.makeToast("No payment gateway is available now");
                            finish();
                            return;
                        }
                        // With several active gateways, the first document returned is used.
                        startPayment(snapshots.getDocuments().get(0).toObject(GateWayModel.class));
                    }
                });
    }

    void startPayment(GateWayModel gateWayModel) {
        message.setText("Paying " + utility.RUPEE_SYMBOL + amount + " into " + gateWayModel.getAccount());
        String orderId = firebaseUtility.getCollectionReference(FirebaseUtility.CTRANSACTIONS).document().getId();
        PaytmPGService service = PaytmPGService.getProductionService();
        // The amount reaches the SDK as a decimal string, so 100 becomes "100".
        service.initialize(new PaytmOrder(orderId, userModel.getUid(), String.valueOf(amount), gateWayModel.getAccount()));
        // This activity is both the context and the callback, so the result comes back through
        // onTransactionResponse.
        service.startPaymentTransaction(this, this);
    }

    @Override
    public void onTransactionResponse(Bundle response) {
        // Copies every response entry into JSON as a string, so Gson can fill
        // PaytmTransactionModel by key name. Bundle.getString gives null for values that are not
        // strings, and those become JSON nulls.
        JsonObject json = new JsonObject();
        for (String key : response.keySet()) {
            json.addProperty(key, response.getString(key));
        }
        PaytmTransactionModel paytmTransactionModel = new Gson().fromJson(json, PaytmTransactionModel.class);
        // The UID comes from the cached profile, not from the payment response.
        paytmTransactionModel.setUID(userModel.getUid());
        Log.d(TAG, paytmTransactionModel.toString());
        // Putting the constant first sends a null STATUS down the failure path instead of
        // throwing.
        if (TXN_SUCCESS.equals(paytmTransactionModel.getSTATUS())) {
            addMoney(paytmTransactionModel);
        } else {
            utility.makeToast(paytmTransactionModel.getRESPMSG());
            finish();
        }
    }

    /**
     * Credits TXNAMOUNT to depositedAmount and writes the Transactions record and count, all or
     * nothing.
     */
    void addMoney(final PaytmTransactionModel paytmTransactionModel) {
        progressDialog.show();
        // Read once outside the transaction so the credit, the record amount and the toast all use
        // the same number.
        final long paidAmount = (long) paytmTransactionModel.getTXNAMOUNT();
        final DocumentReference userDocumentReference = firebaseUtility.getCollectionReference(FirebaseUtility.CPROFILES)
                .document(userModel.getUid());
        final CollectionReference transactionsCollectionReference = firebaseUtility.getCollectionReference(FirebaseUtility.CTRANSACTIONS);
        final DocumentReference transactionsIDDocumentReference = transactionsCollectionReference.document(FirebaseUtility.DTRANSACTIONS_COUNT);
        firebaseUtility.getFirebaseFirestoreInstance().runTransaction(new Transaction.Function<Boolean>() {
            @Nullable
            @Override
            public Boolean apply(@NonNull Transaction transaction) throws FirebaseFirestoreException {
                // Firestore transactions need every read before any write, so both documents are
                // read first. If either one changes before the commit, Firestore runs apply again
                // with fresh data.
                UserModel user = transaction.get(userDocumentReference).toObject(UserModel.class);
                DocumentSnapshot transactionsIDSnapshot = transaction.get(transactionsIDDocumentReference);

                Map<String, Object> data = new HashMap<>();
                // The new balance builds on the value read in this transaction, not on the cached
                // profile. For example, 150 stored plus 100 paid writes 250.
                data.put("depositedAmount", user.getDepositedAmount() + paidAmount);
                transaction.update(userDocumentReference, data);

                // writeNextCount is given the counter snapshot read above, so the transaction ID
                // it returns comes from this same transaction.
                long transactionID = firebaseUtility.writeNextCount(transaction, transactionsIDDocumentReference,
                        transactionsIDSnapshot, FirebaseUtility.DTRANSACTIONS_COUNT);

                TransactionModel model = new TransactionModel();
                model.setAmount(paidAmount);
                model.setDescription("Money added to wallet");
                model.setStatus(firebaseUtility.COMPLETED);
                model.setTransactionID(transactionID);
                model.setUserID(user.getUid());
                model.setUserName(user.getUserName());
                // The record's document ID is the ORDERID from the response. set writes the whole
                // record, replacing any document already at that ID.
                model.setDocID(paytmTransactionModel.getORDERID());
                transaction.set(transactionsCollectionReference.document(model.getDocID()), model);
                return true;
            }
        }).addOnSuccessListener(new OnSuccessListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                progressDialog.dismiss();
                utility.makeToast(utility.RUPEE_SYMBOL + paidAmount + " added to your wallet");
                finish();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
                utility.makeToast(getString(R.string.smt_went_wrong) + " please try again");
                finish();
            }
        });
    }
}
