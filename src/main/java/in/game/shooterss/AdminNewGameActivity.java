/*
 * Lets an admin create a new game or edit an existing one through a form of spinners and text
 * fields, then writes it to the games collection in Firestore. A "docid" extra switches the screen
 * into edit mode: onStart attaches a snapshot listener to that document, and each snapshot
 * replaces newGameModel and is copied into the form by setData. The upload button runs validate,
 * which checks required fields in order and then calls addNewGame for a new game or updateGame for
 * an existing one. Both paths build the stored object with prepareModel, which writes the form
 * values into the shared newGameModel field.
 */
package in.game.shooterss;

import Models.NewGameModel;

import Utilities.FirebaseUtility;
import Utilities.Utility;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Transaction;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AdminNewGameActivity extends AppCompatActivity {

    @BindView(R.id.gameType)
    Spinner gameType;
    @BindView(R.id.mapType)
    Spinner mapType;
    @BindView(R.id.gamestatus)
    Spinner gamestatus;
    @BindView(R.id.verionType)
    Spinner verionType;
    @BindView(R.id.entryfee)
    EditText entryfee;
    @BindView(R.id.perkill)
    EditText perkill;
    @BindView(R.id.roomSize)
    EditText roomSize;
    @BindView(R.id.winprize)
    EditText winprize;
    @BindView(R.id.name)
    EditText gameName;
    @BindView(R.id.gameStartingTimeEdit)
    EditText gameStartingTimeEdit;
    @BindView(R.id.roomID)
    EditText roomID;
    @BindView(R.id.roomPassword)
    EditText roomPassword;
    @BindView(R.id.uploadGame)
    Button uploadGame;
    @BindView(R.id.gameStartingTime)
    ImageView gameStartingTime;
    Utility utility;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarbackarrow)
    ImageView toolbarbackarrow;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    String TAG="AdminDashBoardActivity";
    /**
     * Model mirrored by the form: initialize creates an empty one, the edit-mode listener replaces
     * it, and prepareModel fills it from the views before each write.
     */
    NewGameModel newGameModel;
    /**
     * The adapters returned by prepareSpinner are kept so setData can turn stored strings back
     * into spinner positions with getPosition.
     */
    ArrayAdapter<String> gameTypeAdapter;
    ArrayAdapter<String> mapTypeAdapter;
    ArrayAdapter<String> gameStatusAdapter;
    ArrayAdapter<String> versionTypeAdapter;
    FirebaseUtility firebaseUtility;
    ProgressDialog progressDialog;
    /**
     * Registration of the edit-mode snapshot listener; it stays null in add mode and is removed in
     * onStop.
     */
    ListenerRegistration listenerRegistration;
    /**
     * Firestore ID of the game being edited. It stays null when no "docid" extra arrives, which
     * means add mode: toolbarSetUp picks the add title and validate calls addNewGame.
     */
    String docID=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_new_game);
        // The extra is read before initialize so that toolbarSetUp already sees the mode.
        if (getIntent().getExtras()!=null) {
            docID=getIntent().getExtras().getString("docid");
        }
        initialize();
    }

    void initialize(){
        // Views must be bound first, because every later step in initialize touches bound fields.
        ButterKnife.bind(this);
        utility=new Utility(this);
        firebaseUtility=new FirebaseUtility(this);
        newGameModel=new NewGameModel();
        // The starting time is not typed in; it is filled by the date-time picker opened from
        // gameStartingTime or by setData.
        gameStartingTimeEdit.setEnabled(false);
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCanceledOnTouchOutside(false);
        toolbarSetUp();
        // Spinner entries come from array resources, so stored game type, version, map and status
        // strings must match entries there for setData to select them again.
        gameTypeAdapter=utility.prepareSpinner(gameType,R.array.game_type);
        mapTypeAdapter=utility.prepareSpinner(mapType,R.array.map_type);
        gameStatusAdapter=utility.prepareSpinner(gamestatus,R.array.game_status);
        versionTypeAdapter=utility.prepareSpinner(verionType,R.array.version_type);
        listeners();
    }

    void toolbarSetUp() {
        if (docID!=null){
            toolbarTitle.setText("Update Game");
        }else {
            toolbarTitle.setText("Add New Game");
        }
        setSupportActionBar(toolbar);
        toolbarbackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    void listeners(){
        uploadGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validate();
            }
        });
        gameStartingTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utility.showDateTimePicker(gameStartingTimeEdit);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only edit mode listens. The listener is attached here and removed in onStop, so the form
        // tracks the stored game only while the screen is visible, and each remote change rewrites
        // the fields through setData.
        if (docID!=null) {
            listenerRegistration = firebaseUtility.getCollectionReference(FirebaseUtility.CGAMES).document(docID).addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override
                public void onEvent(@Nullable DocumentSnapshot documentSnapshot, @Nullable FirebaseFirestoreException e) {
                    // Listener errors are printed and the form keeps its current contents.
                    if (e!=null){
                        e.printStackTrace();
                        return;
                    }
                    // A missing game keeps the model the form already holds.
                    if (!documentSnapshot.exists()){
                        return;
                    }
                    // Replacing the model keeps the stored gameID, documentID and teamSeriesNo in
                    // newGameModel for the next prepareModel call.
                    newGameModel=documentSnapshot.toObject(NewGameModel.class);
                    setData();
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (listenerRegistration!=null){
            listenerRegistration.remove();
        }
    }

    /**
     * Copies newGameModel into the views. Spinners are positioned by looking up the stored string
     * in their adapters, and numbers are shown as decimal text so that prepareModel can parse them
     * back with Long.parseLong.
     */
    void setData(){
        if (newGameModel!=null){
            toolbarTitle.setText("Update #"+newGameModel.getGameID());
            gameType.setSelection(gameTypeAdapter.getPosition(newGameModel.getGameType()));
            verionType.setSelection(versionTypeAdapter.getPosition(newGameModel.getVersion()));
            mapType.setSelection(mapTypeAdapter.getPosition(newGameModel.getMap()));
            // The stored status is a value of utility.gamesStatusMap; getKey turns it back into
            // the spinner label that prepareModel mapped it from.
            gamestatus.setSelection(gameStatusAdapter.getPosition(utility.getKey(newGameModel.getGameStatus())));
            entryfee.setText(String.valueOf(newGameModel.getEntryFee()));
            perkill.setText(String.valueOf(newGameModel.getPerKill()));
            roomSize.setText(String.valueOf(newGameModel.getRoomSize()));
            winprize.setText(String.valueOf(newGameModel.getWinPrize()));
            gameStartingTimeEdit.setText(newGameModel.getGameStartingTime());
            if (newGameModel.getGameName()!=null) {
                gameName.setText(newGameModel.getGameName());
            }
            if (docID!=null){
                roomID.setText(newGameModel.getRoomID());
                roomPassword.setText(newGameModel.getRoomPassword());
            }


        }
    }
    /**
     * Checks fields in form order and stops at the first one for which basicEditTextValidation
     * returns true, marking that field with the required-field error. For example, with entry fee
     * and room size both empty, only entry fee is flagged.
     */
    void validate(){
        if (utility.basicEditTextValidation(entryfee)){
            entryfee.setError(getString(R.string.field_required));
            return;
        }
        if (utility.basicEditTextValidation(perkill)){
            perkill.setError(getString(R.string.field_required));
            return;
        }
        if (utility.basicEditTextValidation(roomSize)){
            roomSize.setError(getString(R.string.field_required));
            return;
        }
        if (utility.basicEditTextValidation(winprize)){
            winprize.setError(getString(R.string.field_required));
            return;
        }
        if (utility.basicEditTextValidation(gameStartingTimeEdit)){
            gameStartingTimeEdit.setError(getString(R.string.field_required));
            utility.makeToast("pick Game Starting Date Time");
            return;
        }
        // Room ID and password are required only when the selected status label equals "live",
        // ignoring case; other statuses may leave them empty.
        if (gamestatus.getSelectedItem().toString().equalsIgnoreCase("live") && utility.basicEditTextValidation(roomID)){
            roomID.setError(getString(R.string.field_required));
            return;
        }
        if (gamestatus.getSelectedItem().toString().equalsIgnoreCase("live") && utility.basicEditTextValidation(roomPassword)){
            roomPassword.setError(getString(R.string.field_required));
            return;
        }
        Log.d(TAG,docID+" newGameModel : "+newGameModel.toString());
        // Nothing is written when isNetworkConnected(true) reports no connection.
        if (!utility.isNetworkConnected(true)){
            return;
        }
        if (docID==null){
            addNewGame();
        }else{
            updateGame();
        }
    }
    /**
     * Writes the current form into newGameModel and returns that same object, so fields the form
     * does not show (gameID, documentID, teamSeriesNo) keep whatever the model already held. The
     * four numeric fields go through Long.parseLong, which throws NumberFormatException on text
     * that is not a whole number.
     */
    NewGameModel prepareModel(){
        Log.d(TAG,""+gamestatus.getSelectedItem().toString());
        Log.d(TAG,""+ String.valueOf(utility.gamesStatusMap.get(gamestatus.getSelectedItem().toString())));
        newGameModel.setGameType(gameType.getSelectedItem().toString());
        newGameModel.setVersion(verionType.getSelectedItem().toString());
        newGameModel.setMap(mapType.getSelectedItem().toString());
        // The spinner label is translated through gamesStatusMap, so the document stores the map's
        // value rather than the label.
        newGameModel.setGameStatus(utility.gamesStatusMap.get(gamestatus.getSelectedItem().toString()));
        newGameModel.setEntryFee(Long.parseLong(entryfee.getText().toString()));
        newGameModel.setPerKill(Long.parseLong(perkill.getText().toString()));
        newGameModel.setRoomSize(Long.parseLong(roomSize.getText().toString()));
        newGameModel.setWinPrize(Long.parseLong(winprize.getText().toString()));
        newGameModel.setGameStartingTime(gameStartingTimeEdit.getText().toString());
        newGameModel.setGameName(gameName.getText().toString());
        newGameModel.setRoomID(""+roomID.getText().toString());
        newGameModel.setRoomPassword(""+roomPassword.getText().toString());
        Log.d(TAG,"newGameModel : "+newGameModel.toString());
        return newGameModel;
    }

    /**
     * After the admin confirms the dialog, this reads the shared game counter, creates the game
     * and advances the counter in one Firestore transaction, so the read and both writes commit
     * together or not at all.
     */
    void addNewGame(){
        utility.makeAlertDialog("Post new Game", "", "Post", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                progressDialog.show();
                final DocumentReference gameDocumentReference=firebaseUtility.getCollectionReference(FirebaseUtility.CGAMES).document();
                final DocumentReference gameIDDocReference=firebaseUtility.getCollectionReference(FirebaseUtility.CGAMES).document(FirebaseUtility.DGAMES_COUNT);
                firebaseUtility.getFirebaseFirestoreInstance().runTransaction(new Transaction.Function<Boolean>() {
                    @Nullable
                    @Override
                    public Boolean apply(@NonNull Transaction transaction) throws FirebaseFirestoreException {
                        // Next game ID comes from the shared counter document
                        DocumentSnapshot snapshot = transaction.get(gameIDDocReference);
                        // Worked example: a counter holding gameCount 41 gives this game gameID 42
                        // and rewrites the counter to 42. With no counter document yet, the first
                        // game gets 1.
                        long gameIDCount = 1;
                        if (snapshot.exists()) {
                            gameIDCount = snapshot.getLong("gameCount") + 1;
                        }
                        // The local variable shadows the field but holds the same object that
                        // prepareModel fills and returns.
                        NewGameModel newGameModel=prepareModel();
                        newGameModel.setTeamSeriesNo(1);
                        newGameModel.setDocumentID(gameDocumentReference.getId());
                        newGameModel.setGameID(gameIDCount);
                        Map<String, Object> countMap = new HashMap<>();
                        countMap.put("gameCount", gameIDCount);
                        // Firestore needs a transaction's reads before its writes, so the counter
                        // is read above and both set calls come after it.
                        transaction.set(gameIDDocReference, countMap);
                        transaction.set(gameDocumentReference,newGameModel);
                        return true;
                    }
                }).addOnSuccessListener(new OnSuccessListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        // Transaction success, result is the result for transaction
                        // Show toast
                        utility.makeToast("Games Posted");
                        // On success the progress dialog closes and the activity finishes,
                        // returning to the previous screen.
                        progressDialog.dismiss();
                        finish();
                        Log.d(TAG, "DocumentSnapshot successfully written!");
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        // On failure the screen stays open with the form intact, so the admin can
                        // post again.
                        utility.makeToast("Games Posting failed");
                    }
                });
            }
        },"cancel");
    }

    /**
     * Replaces the document named by docID with the output of prepareModel, using set without
     * merge options, so the document's fields become what the model holds. gameID and documentID
     * carry over only because prepareModel updates the model last loaded by the snapshot listener.
     */
    void updateGame(){
        utility.makeAlertDialog("Update Game", "Do you want save the changes?", "Post", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                progressDialog.show();
                firebaseUtility.getCollectionReference(FirebaseUtility.CGAMES).document(docID).set(prepareModel()).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        utility.makeToast("Games Updated");
                        progressDialog.dismiss();
                        finish();
                        Log.d(TAG, "DocumentSnapshot successfully written!");
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        utility.makeToast("Games Posting failed");
                    }
                });
            }
        },"Cancel");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home item finishes the screen, and the call still falls through to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
