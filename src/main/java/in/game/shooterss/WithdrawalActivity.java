/*
 * Collects a payout request: the user enters a mobile number, amount and name for a payment mode
 * chosen by the intent extra "type", and validate checks them against the cached user model before
 * asking for confirmation. On confirmation, makeWithdrawalRequest runs one Firestore transaction.
 * It reads the stored profile and the withdrawal counter, lowers depositedAmount, takes the next
 * counter value as a transaction ID and writes a pending withdrawal document. The form values are
 * copied into mobileST, amountST and nameST during validation, and the transaction reads those
 * copies.
 */
package in.game.shooterss;

import Models.UserModel;
import Models.WithdrawModel;

import Utilities.FirebaseUtility;
import Utilities.Utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

import java.util.HashMap;
import java.util.Map;

public class WithdrawalActivity extends AppCompatActivity {
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.draw)
    Button draw;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarbackarrow)
    ImageView toolbarbackarrow;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    Context context;
    /**
     * Serves as both the prefilled amount and the lowest accepted amount; the cached
     * depositedAmount must also reach it.
     */
    public static final int MIN_WITHDRAWAL_AMOUNT = 50;
    Utility utility;
    UserModel userModel;
    /**
     * Payment mode codes; the chosen one is stored as paymentMode on the withdrawal and picks the
     * label returned by getPayType.
     */
    public static final int PAYTM=1;
    public static final int GPAY=2;
    public static final int PHONEPE=3;
    int withdrawalMode=PAYTM;

    FirebaseUtility firebaseUtility;
    String TAG = "WithdrawalActivity", mobileST, amountST, nameST;
    ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        // Read before initialize because the title and hints built there depend on withdrawalMode;
        // extras without "type" give getInt's default of 0, which getPayType maps to an empty
        // label.
        if (getIntent().getExtras() != null) {
            withdrawalMode = getIntent().getExtras().getInt("type");
        }
        initialize();
    }

    /**
     * Any code other than 1, 2 or 3 yields the empty string, so the title then ends in "---" with
     * no mode name.
     */
    String getPayType() {
        if (withdrawalMode == PAYTM) {
            return "Paytm";
        } else if (withdrawalMode == GPAY) {
            return "GPAY";
        } else if (withdrawalMode == PHONEPE) {
            return "PhonePe";
        } else {
            return "";
        }
    }

    void initialize() {
        ButterKnife.bind(this);
        context = this;
        utility = new Utility(context);
        firebaseUtility = new FirebaseUtility(this);
        toolbarSetUp();
        listeners();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCanceledOnTouchOutside(false);
        userModel = utility.getUserModel();
        balance.setText("Your withdrawal balance : ₹ " + utility.getUserModel().getDepositedAmount());
        mobile.setText(utility.getUserModel().getMobileNumber());
        name.setText(utility.getUserModel().getUserName());
        amount.setText(MIN_WITHDRAWAL_AMOUNT+"");

        title.setText("Payment Mode ---" + getPayType());
        mobile.setHint("Enter " + getPayType() + " Mobile Number");
        name.setHint("Enter " + getPayType() + "  name");



    }

    void toolbarSetUp() {
        toolbarTitle.setText("Withdrawal Request");
        setSupportActionBar(toolbar);
        toolbarbackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    void listeners() {
        draw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validate();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, so only one field shows an error at a
     * time; a true result from the Utility checks counts as invalid input.
     */
    void validate() {
        if (utility.basicMobileEditTextValidation(mobile)) {
            mobile.setError("Enter valid data");
            return;
        }

        else if (utility.basicEditTextValidation(amount) || Integer.valueOf(amount.getText().toString()) < MIN_WITHDRAWAL_AMOUNT) {
            amount.setError("Enter minimum "+MIN_WITHDRAWAL_AMOUNT+" amount");
            return;
        }

        else if (utility.basicEditTextValidation(name)) {
            name.setError("Enter valid data");
            return;
        }
        // Captured here, before the dialog, so the transaction uses the values that passed
        // validation.
        mobileST = mobile.getText().toString();
        amountST = amount.getText().toString();
        nameST = name.getText().toString();

        // With a cached balance of 80, an amount of 100 is refused here while 60 goes on; a
        // balance under 50 refuses any amount.
        if (utility.getUserModel().getDepositedAmount() < MIN_WITHDRAWAL_AMOUNT
                || utility.getUserModel().getDepositedAmount() < Long.parseLong(amountST)) {
            utility.makeToast("You do not have sufficient balance to withdrawal. your balance is : "+utility.getUserModel().getDepositedAmount());
            return;

        }

        // Stops before the confirmation dialog when isNetworkConnected reports no connection.
        if (!utility.isNetworkConnected(true)) {
            return;
        }
        utility.makeAlertDialog("Withdrawal", "Do you want to make withdrawal Request", "Withdraw", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                makeWithdrawalRequest();

            }
        }, "Cancel");

    }

    void makeWithdrawalRequest() {
        // Dismissed in both the success and the failure listener, so the dialog stays up until
        // Firestore answers.
        progressDialog.show();

        final DocumentReference userDocumentReferences = firebaseUtility.getCollectionReference(firebaseUtility.CPROFILES)
                .document(userModel.getUid());

        final CollectionReference withdrawalssCollectionReference=firebaseUtility.getCollectionReference(firebaseUtility.CWITHDRAWALS);

        final DocumentReference withdrawalsIDDocumentReference = firebaseUtility.getCollectionReference(firebaseUtility.CWITHDRAWALS)
                .document(firebaseUtility.DWITHDRAWALS_COUNT);

        // Firestore may call apply more than once if the documents it read change before commit,
        // so apply works on values read through transaction and does not change activity state.
        firebaseUtility.getFirebaseFirestoreInstance().runTransaction(new Transaction.Function<Boolean>() {

            @Nullable
            @Override
            public Boolean apply(@NonNull Transaction transaction) throws FirebaseFirestoreException {
                // Firestore transactions need all reads before any write, so both documents are
                // fetched first.
                DocumentSnapshot userSnapshot = transaction.get(userDocumentReferences);
                DocumentSnapshot withdrawalsIdSnapshot = transaction.get(withdrawalsIDDocumentReference);
                UserModel user=userSnapshot.toObject(UserModel.class);
                // The stored balance decides, not the cached one the form was checked against.
                if (user.getDepositedAmount() < Long.parseLong(amountST)) {
                    // Throwing aborts the whole transaction with nothing written and sends the
                    // exception to the failure listener.
                    throw new FirebaseFirestoreException("Insufficient balance", FirebaseFirestoreException.Code.ABORTED);
                }

                // For a stored balance of 120 and an amountST of "50", 70 is written back as
                // depositedAmount.
                long newDepositedAmount = user.getDepositedAmount() - Long.parseLong(amountST);
                Map<String, Object> userUpdate = new HashMap<>();
                userUpdate.put("depositedAmount", newDepositedAmount);
                transaction.update(userDocumentReferences, userUpdate);

                long transactionId=firebaseUtility.writeNextCount(transaction, withdrawalsIDDocumentReference,
                        withdrawalsIdSnapshot, firebaseUtility.DWITHDRAWALS_COUNT);
                WithdrawModel withdraw=new WithdrawModel();
                withdraw.setAmount(Long.parseLong(amountST));
                withdraw.setPayMobileNumber(mobileST);
                withdraw.setPayUserName(nameST);
                withdraw.setTransactionID(transactionId);
                withdraw.setPaymentMode(withdrawalMode);
                withdraw.setUID(user.getUid());
                withdraw.setStatus(firebaseUtility.PENDING);
                // Calling document() with no path makes a new random ID on the client; it is
                // stored in the model and used as the target document, so docID matches the
                // document's own ID.
                withdraw.setDocID(withdrawalssCollectionReference.document().getId());
                transaction.set(withdrawalssCollectionReference.document(withdraw.getDocID()),withdraw);
                return true;
            }
        }).addOnSuccessListener(new OnSuccessListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                utility.makeToast("we are processing your withdrawal request.");
                progressDialog.dismiss();
                finish();
                Log.d(TAG, "DocumentSnapshot successfully written!");

            }

        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Also reached for the insufficient-balance abort, which shows the same general
                // message.
                e.printStackTrace();
                progressDialog.dismiss();
                utility.makeToast(getString(R.string.smt_went_wrong)+" please try again");

            }
        });



    }
}
