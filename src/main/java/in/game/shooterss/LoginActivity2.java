/*
 * Signs a user in with email and password, then makes sure a profile exists for that account
 * before opening MainActivity. validate checks the fields in order and stops at the first bad one.
 * On sign-in success, loadProfile runs a Firestore transaction that returns the stored profile or
 * creates one from the typed name and mobile. The profile is cached through Utility and the task
 * is cleared, so back does not return here. The dialog shown before sign-in is dismissed on every
 * success or failure path.
 */
package in.game.shooterss;

import Models.UserModel;
import Utilities.FirebaseUtility;
import Utilities.Utility;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

/**
 * Sign-in screen. Signs in with email and password, loads the user's profile from Users/<uid> or
 * creates it with the name and mobile given here, caches it and opens MainActivity.
 */
public class LoginActivity2 extends AppCompatActivity {

    String TAG = "LoginActivity2";
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.signIn)
    Button signIn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarbackarrow)
    ImageView toolbarbackarrow;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    Utility utility;
    FirebaseUtility firebaseUtility;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);
        initialize();
    }

    void initialize() {
        ButterKnife.bind(this);
        utility = new Utility(this);
        firebaseUtility = new FirebaseUtility(this);
        // Outside touches cannot close it while a request is running; no other cancel setting is
        // made.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCanceledOnTouchOutside(false);
        toolbarSetUp();
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validate();
            }
        });
    }

    void toolbarSetUp() {
        toolbarTitle.setText("Sign In");
        setSupportActionBar(toolbar);
        toolbarbackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Stops at the first bad field and marks it.
     */
    void validate() {
        // The Utility checks return true when a field is invalid, so true ends validation at this
        // field.
        if (utility.basicEmailEditTextValidation(email)) {
            email.setError("Enter valid email");
            return;
        }
        // No error text is set here for password or name; a true result simply stops validation.
        if (utility.basicEditTextValidation(password, true) || utility.basicEditTextValidation(userName, true)) {
            return;
        }
        if (utility.basicMobileEditTextValidation(mobile)) {
            mobile.setError("Enter valid mobile number");
            return;
        }
        // Offline returns before the dialog is shown, so there is nothing to dismiss.
        if (!utility.isNetworkConnected(true)) {
            return;
        }
        // Shown only once every check has passed; each later path, success or failure, dismisses
        // it.
        progressDialog.show();
        firebaseUtility.getAuthInstance()
                .signInWithEmailAndPassword(email.getText().toString(), password.getText().toString())
                .addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                    @Override
                    public void onSuccess(AuthResult authResult) {
                        // The profile step starts only after sign-in succeeds, and the dialog
                        // stays up until that step finishes.
                        loadProfile(authResult.getUser());
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        progressDialog.dismiss();
                        // Shows the sign-in error's own message, for example for a wrong password.
                        utility.makeToast(e.getMessage());
                    }
                });
    }

    /**
     * Reads Users/<uid> and, when it does not exist yet, writes a new profile in the same
     * transaction; a profile that exists is kept as it is.
     */
    void loadProfile(final FirebaseUser firebaseUser) {
        // The profile document's id is the auth uid, so one account maps to one profile.
        final DocumentReference userDocumentReference = firebaseUtility.getCollectionReference(FirebaseUtility.CPROFILES)
                .document(firebaseUser.getUid());
        // Read and write share one transaction, so two sign-ins for a new account cannot both
        // create the profile; Firestore reruns the function if the document changes between read
        // and write.
        firebaseUtility.getFirebaseFirestoreInstance().runTransaction(new Transaction.Function<UserModel>() {
            @Nullable
            @Override
            public UserModel apply(@NonNull Transaction transaction) throws FirebaseFirestoreException {
                DocumentSnapshot userSnapshot = transaction.get(userDocumentReference);
                // A returning user gets the stored profile unchanged; the name and mobile typed on
                // this screen are not saved.
                if (userSnapshot.exists()) {
                    return userSnapshot.toObject(UserModel.class);
                }
                // uid and email come from the auth account, name and mobile from the form; the
                // counters stay zero and timeStamp null, so the server sets it.
                UserModel userModel = new UserModel();
                userModel.setUid(firebaseUser.getUid());
                userModel.setEmail(firebaseUser.getEmail());
                userModel.setUserName(userName.getText().toString());
                userModel.setMobileNumber(mobile.getText().toString());
                transaction.set(userDocumentReference, userModel);
                return userModel;
            }
        }).addOnSuccessListener(new OnSuccessListener<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {
                progressDialog.dismiss();
                // Cached before MainActivity starts, so the next screen can rely on it being
                // present.
                utility.setUserModel(userModel);
                Intent intent = new Intent(LoginActivity2.this, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK removes this screen and every screen below it
                // from the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                progressDialog.dismiss();
                // The transaction's exception is not shown; the user sees only a generic retry
                // message and stays on this screen.
                utility.makeToast(getString(R.string.smt_went_wrong) + " please try again");
            }
        });
    }
}
