/*
 * Shows one game document from Firestore, lets the signed-in user pick a team size and enter
 * player names, and books the team into the game. onCreate and onStart call startCapture, which
 * listens to the game document; each snapshot goes through setData, which registers the
 * radio-group listener, fills in the labels and calls updateAction to set up the main button for
 * the current slots and balance. Joining runs addToGameList, one Firestore transaction that adds
 * the players to the game, charges the user's deposited amount and writes a transaction record.
 * The screen state is shared through fields: newGameModel from the latest snapshot, userModel from
 * the cached profile, and gameTypesGroupSelected from the radio group.
 */
package in.game.shooterss;

import Adapters.OnCallClickedListner;
import Adapters.PlayersAdapter;

import Models.JoinPlayerModel;
import Models.NewGameModel;
import Models.TransactionModel;
import Models.UserModel;

import Utilities.FirebaseUtility;
import Utilities.Utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.google.firebase.firestore.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class JoinMatch extends AppCompatActivity implements OnCallClickedListner {

    String TAG = "AdminShowAllGamesActivity";
    Context context;
    Utility utility;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarbackarrow)
    ImageView toolbarbackarrow;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.entryFee)
    TextView entryFee;
    @BindView(R.id.message)
    TextView message;

    @BindView(R.id.solo)
    RadioButton soloRadioButton;

    @BindView(R.id.duo)
    RadioButton duoRadioButton;

    @BindView(R.id.squad)
    RadioButton squadRadioButton;

    @BindView(R.id.remainingSolts)
    TextView remainingSolts;

    @BindView(R.id.action)
    Button action;

    @BindView(R.id.teamEntryFee)
    TextView teamEntryFee;

    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.gameTypesGroup)
    RadioGroup gameTypesGroup;

    @BindView(R.id.editText)
    EditText editText;

    @BindView(R.id.editText2)
    EditText editText2;

    @BindView(R.id.editText3)
    EditText editText3;

    @BindView(R.id.editText4)
    EditText editText4;

    View view = null;
    /**
     * Firestore id of the game document, taken from the launching intent's "docID" extra;
     * startCapture listens to that document.
     */
    String docID = null;

    UserModel userModel;
    PlayersAdapter adapter;
    NewGameModel newGameModel;
    /**
     * Text of the checked team-size radio button, compared ignoring case with "Solo", "Duo" or
     * "Squad". Only the radio-group listener sets it, and gameEntryFee, validatesNames and
     * makeJoinPlayersList all branch on it.
     */
    String gameTypesGroupSelected = null;
    /**
     * Room size minus the number of player entries, recomputed by updateAction on each snapshot or
     * radio change.
     */
    long slotsLeft = 0;
    /**
     * Game number copied from the model in setData; the join click handler captures it to check
     * the user's myGames list.
     */
    long gameID = 0;

    FirebaseUtility firebaseUtility;
    /**
     * Handle for the game-document snapshot listener, kept so that startCapture and onStop can
     * remove it before re-registering or stopping.
     */
    ListenerRegistration listenerRegistration;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_join_match);

        // Without extras docID stays null, and startCapture still uses it as the document path.
        if (getIntent().getExtras() != null) {
            docID = getIntent().getExtras().getString("docID");
        }

        Log.d(TAG, "docID : " + docID);

        initialize();
    }

    void initialize() {

        // Binding has to come first, because toolbarSetUp and the rest of initialize use the bound
        // views.
        ButterKnife.bind(this);
        context = this;
        utility = new Utility(context);

        toolbarSetUp();

        newGameModel = new NewGameModel();
        userModel = new UserModel();

        // The dialog is created before startCapture, which shows it straight away.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCanceledOnTouchOutside(false);

        firebaseUtility = new FirebaseUtility(this);
        // Replaces the empty UserModel above with the profile cached by Utility. The balance shown
        // and checked on this screen comes from this copy, not from Firestore.
        userModel = utility.getUserModel();

        startCapture();

    }

    /**
     * Sets the radio-group listener. setData calls this on every snapshot, so each call replaces
     * the previous listener on the group.
     */
    void listeners() {

        gameTypesGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // checkedId is the id of the newly checked button, so its label gives the mode
                // name.
                RadioButton radioButton = findViewById(checkedId);

                gameTypesGroupSelected = radioButton.getText().toString();

                // The mode changes the team fee, so the button state (join or add money) is
                // recomputed before the fields are shown or hidden.
                updateAction();
                if (gameTypesGroupSelected.equalsIgnoreCase("Solo")) {
                    teamEntryFee.setVisibility(View.VISIBLE);
                    teamEntryFee.setText("Team entry fee : \u20B9  " + gameEntryFee());
                    editText.setVisibility(View.VISIBLE);
                    editText2.setVisibility(View.GONE);
                    editText3.setVisibility(View.GONE);
                    editText4.setVisibility(View.GONE);
                }
                if (gameTypesGroupSelected.equalsIgnoreCase("Duo")) {
                    teamEntryFee.setVisibility(View.VISIBLE);
                    teamEntryFee.setText("Team entry fee : \u20B9  " + gameEntryFee());
                    editText.setVisibility(View.VISIBLE);
                    editText2.setVisibility(View.VISIBLE);
                    editText3.setVisibility(View.GONE);
                    editText4.setVisibility(View.GONE);
                }
                if (gameTypesGroupSelected.equalsIgnoreCase("Squad")) {
                    teamEntryFee.setVisibility(View.VISIBLE);
                    teamEntryFee.setText("Team entry fee : \u20B9  " + gameEntryFee());
                    editText.setVisibility(View.VISIBLE);
                    editText2.setVisibility(View.VISIBLE);
                    editText3.setVisibility(View.VISIBLE);
                    editText4.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Returns the fee for the whole team: the per-person entry fee times the team size. With a
     * per-person fee of 20, Solo gives 20, Duo 40 and Squad 80. Any other label keeps the 0
     * default.
     */
    Long gameEntryFee() {
        Long gameEntryFee = 0L;

        if (gameTypesGroupSelected.equalsIgnoreCase("Solo")) {
            gameEntryFee = newGameModel.getEntryFee();
        }

        if (gameTypesGroupSelected.equalsIgnoreCase("Duo")) {
            gameEntryFee = 2 * newGameModel.getEntryFee();
        }

        if (gameTypesGroupSelected.equalsIgnoreCase("Squad")) {
            gameEntryFee = 4 * newGameModel.getEntryFee();
        }
        return gameEntryFee;
    }

    /**
     * For Solo only the first name field is checked. For Duo and Squad the checks are joined with
     * ||, so each later field is checked only while the earlier checks return false. The result is
     * true once any check for the chosen mode returns true, and false for any other mode.
     */
    boolean validatesNames() {

        boolean valid = false;

        if (gameTypesGroupSelected.equalsIgnoreCase("Solo") && utility.basicEditTextValidation(editText, true)) {
            valid = true;
        }

        if (gameTypesGroupSelected.equalsIgnoreCase("Duo") && (utility.basicEditTextValidation(editText, true) || utility.basicEditTextValidation(editText2, true))) {
            valid = true;
        }

        if (gameTypesGroupSelected.equalsIgnoreCase("Squad") && (utility.basicEditTextValidation(editText, true) || utility.basicEditTextValidation(editText2, true) || utility.basicEditTextValidation(editText3, true) || utility.basicEditTextValidation(editText4, true))) {
            valid = true;
        }

        Log.d(TAG, gameTypesGroupSelected + " validatesNames : " + valid);

        return valid;
    }

    void toolbarSetUp() {
        toolbarTitle.setText("Joining Match");
        setSupportActionBar(toolbar);

        // The custom back arrow in the toolbar closes this screen.
        toolbarbackarrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * onStop removes the listener, so coming back to the screen registers it again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        startCapture();
    }

    /**
     * Shows the loading dialog and registers a fresh listener. Any earlier registration is removed
     * first, so the calls from initialize and onStart never leave two listeners on the document.
     */
    void startCapture() {
        progressDialog.show();
        if (listenerRegistration != null) {
            listenerRegistration.remove();
        }
        listenerRegistration = firebaseUtility.getCollectionReference(FirebaseUtility.CGAMES).document(docID).addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                // Dismissed on every event, errors included, so the dialog never stays up after
                // the first response.
                progressDialog.dismiss();
                if (e != null) {
                    e.printStackTrace();
                    return;
                }

                // A deleted game leaves the last model shown.
                if (snapshot != null && snapshot.exists()) {
                    // Each update replaces the whole model, so the labels and slot count below
                    // always come from the newest stored game.
                    newGameModel = snapshot.toObject(NewGameModel.class);
                    setData();
                }
            }
        });
    }

    /**
     * Shows the game and user data and sets up the radio group and name fields for the game's
     * type. Runs on every snapshot.
     */
    void setData(){
        // The listener must be in place before the check calls below. gameTypesGroup.check fires
        // it when the checked id changes, and that is how gameTypesGroupSelected gets set before
        // updateAction runs.
        listeners();

        if (newGameModel.getGameName() != null) {
            // The title reads type, optional game name and game number, for example "Squad -
            // Evening  #12", or "Squad -Match #12" without a name.
            title.setText(newGameModel.getGameType() + " - " + newGameModel.getGameName() + "  #" + newGameModel.getGameID());
        } else {
            title.setText(newGameModel.getGameType() + " -Match #" + newGameModel.getGameID());
        }

        // Balance comes from the cached profile loaded in initialize, not from the game snapshot.
        balance.setText("Available Balance : \u20B9 " + userModel.getDepositedAmount());
        entryFee.setText("Match Entry Fee Per Person : \u20B9 " + newGameModel.getEntryFee());
        gameID = newGameModel.getGameID();

        // A Solo game offers no other choice, so the radio group is hidden once Solo is checked.
        if (newGameModel.getGameType().equalsIgnoreCase("Solo")) {
            gameTypesGroup.check(R.id.solo);
            gameTypesGroup.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            editText2.setVisibility(View.GONE);
            editText3.setVisibility(View.GONE);
            editText4.setVisibility(View.GONE);
        }
        if (newGameModel.getGameType().equalsIgnoreCase("Duo")) {
            gameTypesGroup.check(R.id.duo);
            gameTypesGroup.setVisibility(View.VISIBLE);
            // A Duo game hides the Squad option, so only Solo or Duo can be picked.
            squadRadioButton.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            editText2.setVisibility(View.VISIBLE);
            editText3.setVisibility(View.GONE);
            editText4.setVisibility(View.GONE);
        }
        if (newGameModel.getGameType().equalsIgnoreCase("Squad")) {
            gameTypesGroup.check(R.id.squad);
            gameTypesGroup.setVisibility(View.VISIBLE);
            editText.setVisibility(View.VISIBLE);
            editText2.setVisibility(View.VISIBLE);
            editText3.setVisibility(View.VISIBLE);
            editText4.setVisibility(View.VISIBLE);
        }

        updateAction();
    }

    /**
     * Recomputes the free slots and sets the text and click handler of the main button: a link
     * back to MainActivity when the game is full, a join flow when the team fee is covered, or a
     * wallet link otherwise.
     */
    void updateAction() {

        List<JoinPlayerModel> joinPlayers = new ArrayList<>();

        if (newGameModel.getJoinPlayerModelList() != null && newGameModel.getJoinPlayerModelList().size() > 0) {
            joinPlayers.addAll(newGameModel.getJoinPlayerModelList());
        }

        // Each player is one entry in joinPlayerModelList, so slots count players, not teams. For
        // example, room size 100 with 98 entries gives 2.
        slotsLeft = newGameModel.getRoomSize() - joinPlayers.size();

        // Singular wording only when the list exists and one slot or fewer is left; a game with no
        // list yet shows the full room size.
        if (newGameModel.getJoinPlayerModelList() != null) {
            if (slotsLeft > 1) {
                remainingSolts.setText(slotsLeft + " Slots left");
            } else {
                remainingSolts.setText(slotsLeft + " Slot left only");
            }
        } else {
            remainingSolts.setText(slotsLeft + " Slots left");
        }

        // Only exactly zero counts as full.
        if (slotsLeft == 0) {
            message.setText("Try another one ALL SLOTS BOOKED");
            action.setText("ALL SLOTS BOOKED");
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(JoinMatch.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            // Compares the cached balance with the fee for the whole team in the selected mode;
            // the stored balance is checked again inside the transaction.
            if (userModel.getDepositedAmount() >= gameEntryFee()) {
                message.setText("We will show credentials before 15 mins of game starting");
                action.setText("JOIN NOW");
                // Copied into a local variable because the anonymous click listener below can only
                // capture an effectively final value.
                long finalGameID = gameID;
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checks run in order: network, then the name fields, then whether the
                        // user has already joined, then the giveaway rule. Only after all of them
                        // does the confirmation dialog appear.
                        if (!utility.isNetworkConnected(true)) {
                            return;
                        }

                        if (validatesNames()) {
                            return;
                        }

                        // myGames holds game numbers, which is why gameID rather than the document
                        // id is looked up.
                        if (userModel.getMyGames()!=null && userModel.getMyGames().contains(finalGameID)) {

                            utility.makeToast("You are already joined in the game");

                            return;
                        }

                        // A free game is refused whenever the cached profile has any myGames list,
                        // even an empty one.
                        if (newGameModel.getEntryFee() == 0 && userModel.getMyGames() != null) {

                            utility.makeToast("Sorry.Give away matches only for new users.");

                            return;
                        }

                        // Nothing is written until the user confirms the dialog with "Join";
                        // "Cancel" only closes it.
                        utility.makeAlertDialog("", "Join Game", "Join", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                addToGameList();
                            }
                        }, "Cancel");
                    }
                });
            } else {
                message.setText("You do not have sufficient balance ");
                action.setText("ADD MONEY");
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(JoinMatch.this, WalletActivity.class);
                        // The wallet gets the per-person fee as a string extra, not the team fee.
                        intent.putExtra("money", "" + newGameModel.getEntryFee());
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Builds one JoinPlayerModel per visible name field for the selected mode. Every entry carries
     * the signed-in user's uid, the typed name, a team code, the current time and zero kills.
     */
    List<JoinPlayerModel> makeJoinPlayersList() {
        List<JoinPlayerModel> joinPlayerModelList = new ArrayList<>();
        List<String> users = new ArrayList<>();
        List<String> teamNos = new ArrayList<>();

        // Position letters for up to four players. The loop index picks the letter, so a Squad
        // uses A to D and a Solo uses only A.
        teamNos.add("A");
        teamNos.add("B");
        teamNos.add("C");
        teamNos.add("D");

        joinPlayerModelList.clear();
        users.clear();

        if (gameTypesGroupSelected.equalsIgnoreCase("Solo")) {
            users.add(editText.getText().toString());
        }

        if (gameTypesGroupSelected.equalsIgnoreCase("Duo")) {
            users.add(editText.getText().toString());
            users.add(editText2.getText().toString());
        }

        if (gameTypesGroupSelected.equalsIgnoreCase("Squad")) {
            users.add(editText.getText().toString());
            users.add(editText2.getText().toString());
            users.add(editText3.getText().toString());
            users.add(editText4.getText().toString());
        }

        for (int m = 0; m < users.size(); m++) {
            JoinPlayerModel model = new JoinPlayerModel();
            model.setUserID(userModel.getUid());
            model.setUserName(users.get(m));
            // The team code joins the series number from the last snapshot with the position
            // letter; series 7 in a Duo gives "7A" and "7B".
            model.setTeamSeriesCode(newGameModel.getTeamSeriesNo() + teamNos.get(m));
            model.setTimeStamp(utility.getSystemTime(false));
            model.setNumberOfKills(0L);
            utility.log(model.toString());
            joinPlayerModelList.add(model);
        }

        utility.log("makeJoinPlayersList : " + joinPlayerModelList.size());
        return joinPlayerModelList;
    }

    /**
     * Books the team in one Firestore transaction: it re-reads the game, the user profile and the
     * transactions counter, checks room and balance against the stored values, then updates the
     * game and profile and writes a transaction record.
     */
    void addToGameList() {

        progressDialog.show();

        DocumentReference gameDocumentReference = firebaseUtility.getCollectionReference(FirebaseUtility.CGAMES).document(newGameModel.getDocumentID());
        DocumentReference userDocumentReferences = firebaseUtility.getCollectionReference(FirebaseUtility.CPROFILES).document(userModel.getUid());
        CollectionReference transactionsCollectionReference = firebaseUtility.getCollectionReference(FirebaseUtility.CTRANSACTIONS);
        // The counter document lives inside the transactions collection and supplies the numeric
        // transactionID.
        DocumentReference transactionsIDDocumentReference = firebaseUtility.getCollectionReference(FirebaseUtility.CTRANSACTIONS).document(FirebaseUtility.DTRANSACTIONS_COUNT);

        // Firestore may run apply more than once if the documents change during the attempt, so
        // every list is rebuilt from the fresh snapshots on each run.
        firebaseUtility.getFirebaseFirestoreInstance().runTransaction(new Transaction.Function<Boolean>() {
            @android.support.annotation.Nullable
            @Override
            public Boolean apply(@NonNull Transaction transaction) throws FirebaseFirestoreException {

                List<JoinPlayerModel> joinPlayerModelList = new ArrayList<>();
                List<String> users = new ArrayList<>();
                List<Long> myGames = new ArrayList<>();

                // The team fee comes from the mode chosen on screen, not from anything stored.
                long amount = gameEntryFee();

                // All three reads happen before any write, as Firestore transactions require.
                DocumentSnapshot gameSnapshot = transaction.get(gameDocumentReference);
                DocumentSnapshot userSnapshot = transaction.get(userDocumentReferences);
                DocumentSnapshot transactionsIDSnapshot = transaction.get(transactionsIDDocumentReference);

                NewGameModel gameModel = gameSnapshot.toObject(NewGameModel.class);
                // This local userModel is the stored profile and shadows the cached field for the
                // rest of apply.
                UserModel userModel = userSnapshot.toObject(UserModel.class);

                if (gameModel.getJoinPlayerModelList() != null && gameModel.getJoinPlayerModelList().size() > 0) {
                    joinPlayerModelList.addAll(gameModel.getJoinPlayerModelList());
                }

                if (gameModel.getUsersList() != null && gameModel.getUsersList().size() > 0) {
                    users.addAll(gameModel.getUsersList());
                }

                long teamSeriesNo = 1;

                // The stored series number goes up by one for each successful join; a game without
                // the field starts at 1.
                if (gameSnapshot.getLong("teamSeriesNo") != null) {
                    teamSeriesNo = gameSnapshot.getLong("teamSeriesNo") + 1;
                }

                joinPlayerModelList.addAll(makeJoinPlayersList());
                // Room and balance as stored now, not as this screen last saw them.
                if (joinPlayerModelList.size() > gameModel.getRoomSize() || userModel.getDepositedAmount() < amount) {
                    throw new FirebaseFirestoreException("No room or balance for this team", FirebaseFirestoreException.Code.ABORTED);
                }
                // The uid is added once per join, however many player entries the team adds.
                users.add(userModel.getUid());

                Map<String, Object> data = new HashMap<>();
                data.put("joinPlayerModelList", joinPlayerModelList);
                data.put("usersList", users);
                data.put("teamSeriesNo", teamSeriesNo);

                transaction.update(gameDocumentReference, data);

                if (userModel.getMyGames() != null && userModel.getMyGames().size() > 0) {
                    myGames.addAll(userModel.getMyGames());
                }

                // Appends the game number so that a later visit finds the user already joined.
                myGames.add(gameModel.getGameID());

                data = new HashMap<>();
                // Played count, balance and game list are written together from the same stored
                // snapshot, so the charge and the booking commit or fail together.
                data.put("matchedPlayed", userModel.getMatchedPlayed() + 1);
                data.put("depositedAmount", userModel.getDepositedAmount() - amount);
                data.put("myGames", myGames);
                transaction.update(userDocumentReferences, data);

                // Gives the next transaction number from the counter snapshot read above, through
                // the same transaction.
                long transactionID = firebaseUtility.writeNextCount(transaction, transactionsIDDocumentReference,
                        transactionsIDSnapshot, FirebaseUtility.DTRANSACTIONS_COUNT);

                TransactionModel model = new TransactionModel();
                model.setAmount(amount);
                model.setDescription("Joined in Match #" + gameModel.getGameID());
                model.setStatus(firebaseUtility.COMPLETED);
                model.setTransactionID(transactionID);
                model.setJoinInGame(true);
                model.setUserID(userModel.getUid());
                // The user name comes from the cached profile, not the snapshot read in this
                // transaction.
                model.setUserName(utility.getUserModel().getUserName());
                // document() with no argument creates a new random id on the client; that id is
                // stored in the record and used as its path.
                model.setDocID(transactionsCollectionReference.document().getId());
                transaction.set(transactionsCollectionReference.document(model.getDocID()), model);

                return true;
            }
        }).addOnSuccessListener(new OnSuccessListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {

                // The toast uses the game number from the snapshot the screen last showed.
                utility.makeToast("You are joined in #" + newGameModel.getGameID() + " successfully");
                progressDialog.dismiss();
                Intent intent = new Intent(JoinMatch.this, MainActivity.class);
                // Clearing the task leaves MainActivity as the only screen, so Back cannot return
                // to this join form.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                Log.d(TAG, "DocumentSnapshot successfully written!");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Both transaction errors and the ABORTED room or balance check end here, with a
                // generic retry message.
                e.printStackTrace();
                progressDialog.dismiss();
                utility.makeToast(getString(R.string.smt_went_wrong) + " please try again");
            }
        });
    }

    @Override
    protected void onStop() {
        // Stops snapshot updates while the screen is not visible; onStart registers the listener
        // again.
        super.onStop();

        if (listenerRegistration != null) {
            listenerRegistration.remove();
        }
    }

    @Override
    public void onCallClicked(DocumentSnapshot documentSnapshot) {

    }
}
