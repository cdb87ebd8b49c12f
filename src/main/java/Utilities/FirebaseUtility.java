/*
 * Wraps the Firebase Auth, Firestore, Functions and Storage instances for one Context, along with
 * the collection names, document names and status codes used with them. User document paths are
 * built from a collection name plus getLoginMobileNumber, which returns a fixed number, so
 * getUserDocumentReference always points at that one document. writeNextCount is a step inside a
 * caller's Firestore transaction that turns a counter document into the next sequence number.
 * logOut asks for confirmation through a Utility dialog; on confirm, logoutUserAndClearLocalData
 * restarts at the login screen, signs out and clears shared preferences. That path casts the
 * Context to Activity, so the instance must be built with an Activity.
 */
package Utilities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.storage.FirebaseStorage;

import in.game.shooterss.Application;
import in.game.shooterss.LoginActivity2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseUtility {

    public static final String TAG = "FirebaseUtility";
    /**
     * Built on the same Context; used here for logging and for the logout confirmation dialog.
     */
    Utility utility;
    Context context;
    FirebaseAuth firebaseAuth;
    FirebaseFirestore firebaseFirestore;
    FirebaseUser firebaseUser;
    FirebaseStorage firebaseStorage;

    FirebaseFunctions firebaseFunctions;


    public static final String FIREBASE_TEST_PATH="Test/Dev/";


    public static String CPROFILES = "Users";
    public static String CTRANSACTIONS = "Transactions";
    public static String CWITHDRAWALS = "Withdrawals";
    public static String CGAMES = "Games";
    public static String CGATEWAY = "PaytmGateWay";

    public static String DGATEWAY = "gateway";
    public static String DGATEWAY2 = "gateway2";
    /**
     * DTRANSACTIONS_COUNT, DWITHDRAWALS_COUNT and DGAMES_COUNT all hold the same key, count.
     */
    public static String DTRANSACTIONS_COUNT = "count";
    public static String DWITHDRAWALS_COUNT = "count";
    public static String DGAMES_COUNT = "count";

    /**
     * Instance fields rather than static constants, so these status codes 0, 1 and 2 are read
     * through an instance.
     */
    public int OPEN = 0;
    public int COMPLETED = 1;
    public int PENDING = 2;

    public FirebaseUtility(Context context) {
        this.context = context;
        utility = new Utility(context);
        firebaseAuth = FirebaseAuth.getInstance();
        firebaseFirestore = FirebaseFirestore.getInstance();
        firebaseFunctions=FirebaseFunctions.getInstance();
        firebaseStorage=FirebaseStorage.getInstance();

    }

    public CollectionReference getCollectionReference(String project) {
        // The path string goes to Utility.log, which drops the message; only the returned
        // reference matters.
        utility.log("getNewsCollectionReference : "+firebaseFirestore.collection(project).getPath());
        return firebaseFirestore.collection(project);
    }

    public DocumentReference getUserDocumentReference(String project) {
        utility.log("getUserDocumentReference : "+firebaseFirestore.collection(project).document(getLoginMobileNumber()).getPath());
        // The document id is the fixed value from getLoginMobileNumber, so every caller gets the
        // same document in the named collection.
        return firebaseFirestore.collection(project).document(getLoginMobileNumber());
    }

  public FirebaseAuth getAuthInstance() {
        return firebaseAuth;
    }

    public FirebaseFirestore getFirebaseFirestoreInstance() {
        return firebaseFirestore;
    }


    public FirebaseUser getFirebaseUser() {
        if (firebaseAuth.getCurrentUser()!= null) {
            utility.log("getFirebaseUser : "+ firebaseAuth.getCurrentUser().toString());
        }
        // Returns null when no one is signed in; the log above is skipped in that case.
        return firebaseAuth.getCurrentUser();
    }

    public String getLoginMobileNumber() {

        Log.d(TAG, "getLoginMobileNumber : " + "910000000000");
       return "910000000000";
    }


    /**
     * Inside transaction, writes countField of the count document one higher than countSnapshot,
     * read earlier in the same transaction, holds (1 when it has none), and returns that value.
     */
    public long writeNextCount(Transaction transaction, DocumentReference countReference,
                               DocumentSnapshot countSnapshot, String countField) {
        // Worked example: a snapshot whose field holds 4 gives 5, while a missing document or
        // missing field gives 1.
        long count = 1;
        if (countSnapshot.getLong(countField) != null) {
            count = countSnapshot.getLong(countField) + 1;
        }
        Map<String, Object> data = new HashMap<>();
        data.put(countField, count);
        // set creates a document that does not exist, since Firestore's update fails on a missing
        // document. When the document exists but lacks the field, update adds the field with 1.
        // Firestore requires a transaction's reads to come before its writes, which is why the
        // snapshot is passed in rather than read here.
        if (!countSnapshot.exists()) {
            transaction.set(countReference, data);
        } else {
            transaction.update(countReference, data);
        }
        return count;
    }

    public void logOut() {
        // Only the positive button runs the logout; Utility gives the Cancel button a null
        // listener, so Cancel just closes the dialog.
        utility.makeAlertDialog("Log out", "Do you want to leave us so early!!!", "Log out", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logoutUserAndClearLocalData();
            }
        }, "Cancel");
    }

    public void logoutUserAndClearLocalData() {
        // Throws ClassCastException unless this utility was built with an Activity.
        Activity activity = (Activity) context;
        Intent it = new Intent(activity, LoginActivity2.class);
        // NEW_TASK with CLEAR_TASK empties the task, so Back cannot return to a signed-in screen.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(it);
        activity.finish();
        firebaseAuth.signOut();
        // After this, Utility.getString falls back to its default for every key read from these
        // preferences, Profile included.
        Application.sharedPreferences.edit().clear().apply();
    }

    public boolean isAdmin() {
        List<String> lst = new ArrayList<>();
        lst.add("admin1@mail.example");
        lst.add("admin2@mail.example");
        lst.add("admin3@mail.example");
        lst.add("admin4@mail.example");
        lst.add("admin5@mail.example");

        // List.contains uses equals, so the signed-in user's email must match an entry exactly,
        // including case.
        if (lst.contains(getFirebaseUser().getEmail())) {
            return true;
        } else
            return false;
    }
}
