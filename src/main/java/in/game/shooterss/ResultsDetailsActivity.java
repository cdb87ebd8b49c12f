/*
 * Shows the results of one game document. onCreate reads the document ID from the intent extras,
 * onStart attaches a live Firestore listener on that game, and each snapshot replaces newGameModel
 * and rebuilds the header texts and two tables through setData. The first table lists only winning
 * entries with their prize plus kill earnings. The second lists every entry and, for admins, makes
 * rows open an edit dialog. Saving that dialog runs a transaction that rewrites the game's player
 * list and adjusts the player's profile totals by the difference from the stored entry. onStop
 * removes the listener, so the screen only listens while it is started.
 */
package in.game.shooterss;

import Models.JoinPlayerModel;
import Models.NewGameModel;
import Models.UserModel;

import Utilities.FirebaseUtility;
import Utilities.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.collect.Lists;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class ResultsDetailsActivity extends AppCompatActivity {
    /**
     * Log tag used by the Log.d calls in this activity.
     */
    String TAG = ResultsDetailsActivity.class.getSimpleName();
    @BindView(R.id.tableLayout)
    TableLayout tableLayout;

    @BindView(R.id.tableLayout2)
    TableLayout tableLayout2;
    @BindView(R.id.nodataChickenDinner)
    TextView nodataChickenDinner;
    @BindView(R.id.nodataChickenDinner2)
    TextView nodataChickenDinner2;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.winprize)
    TextView winprize;
    @BindView(R.id.perkill)
    TextView perkill;
    @BindView(R.id.entryfee)
    TextView entryfee;
    /**
     * Set to this activity in initialize and used to build every view and dialog; it is also cast
     * back to Activity when the dialog sets the soft input mode.
     */
    Context context;
    Utility utility;
    FirebaseUtility firebaseUtility;

    /**
     * Replaced whole by each snapshot; the entries in its player list are the objects that the
     * edit dialog changes in place.
     */
    NewGameModel newGameModel;
    View view = null;

    /**
     * Firestore document ID of the game; it stays null when the intent has no extras, and onStart
     * then skips the listener.
     */
    String docID = null;
    ProgressDialog progressDialog;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarbackarrow)
    ImageView toolbarbackarrow;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    /**
     * Only one edit dialog is tracked; the success callback cancels whichever dialog was opened
     * last.
     */
    Dialog dialog;

    /**
     * Held so onStop can remove the snapshot listener that onStart registers.
     */
    ListenerRegistration listenerRegistration;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results_details);
        newGameModel = new NewGameModel();
        // Without extras the activity is finishing, but initialize still runs, so the bound views
        // exist until it closes.
        if (getIntent().getExtras() != null) {
            docID = getIntent().getExtras().getString("docID");
        } else {
            finish();
        }
        initialize();
    }

    void initialize() {
        // Binding must come before toolbarSetUp, which uses the bound toolbar and back arrow.
        ButterKnife.bind(this);
        context = ResultsDetailsActivity.this;
        utility = new Utility(context);
        firebaseUtility = new FirebaseUtility(this);
        progressDialog = new ProgressDialog(ResultsDetailsActivity.this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCanceledOnTouchOutside(false);

        toolbarSetUp();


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

    void listeners() {

    }

    @Override
    protected void onStart() {
        super.onStart();

        // A new listener is registered on every start and removed in onStop, so returning to the
        // screen reloads the current document state.
        if (docID != null)
            listenerRegistration = firebaseUtility.getCollectionReference(FirebaseUtility.CGAMES).document(docID)
                    .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                        @Override
                        public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {

                            // On a listener error the stack trace is printed and the screen keeps
                            // whatever it showed last.
                            if (e != null) {
                                e.printStackTrace();
                                return;
                            }
                            // A deleted game leaves the last results shown.
                            if (!snapshot.exists()) {
                                return;
                            }
                            // The fresh model replaces the previous one before setData reads it.
                            newGameModel = snapshot.toObject(NewGameModel.class);

                            Log.d(TAG, "" + newGameModel.toString());
                            setData();
                        }
                    });
    }

    /**
     * Fills the header texts from newGameModel and rebuilds both tables; runs on every snapshot.
     */
    void setData() {
        toolbarTitle.setText("Match #" + newGameModel.getGameID() + " Results");
        if (newGameModel.getGameName() != null)
            title.setText(newGameModel.getGameType() + " - " + newGameModel.getGameName() + " #" + String.valueOf(newGameModel.getGameID()));
        else
            title.setText(newGameModel.getGameType() + " - Match #" + String.valueOf(newGameModel.getGameID()));

        // The three amounts are prefixed with the rupee sign character.
        perkill.setText("\u20b9 " + String.valueOf(newGameModel.getPerKill()));
        entryfee.setText("\u20b9 " + String.valueOf(newGameModel.getEntryFee()));
        winprize.setText("\u20b9 " + String.valueOf(newGameModel.getWinPrize()));
        date.setText("Organized on " + newGameModel.getGameStartingTime());
        // Both tables get the same list and each reverses it on its own, so the entries appended
        // last appear first.
        createTable(tableLayout, newGameModel.getJoinPlayerModelList());
        createTable2(tableLayout2, newGameModel.getJoinPlayerModelList());
    }

    /**
     * Builds the winners table: a header row, then one row per entry flagged as a winner, numbered
     * from 1 in reversed list order. Winning is win prize plus per-kill amount times kills, so
     * prize 100, per kill 10 and 3 kills show 130. The rows sit in an inner table inside a
     * ScrollView, and the outer table is shown only if at least one winner row was added;
     * otherwise the no-data text is shown.
     */
    void createTable(TableLayout tableLayout, List<JoinPlayerModel> joinPlayerModelList) {

        // Clearing first keeps repeated snapshots from stacking old tables.
        tableLayout.removeAllViews();
        TableRow header = new TableRow(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        createTextView(header, "#");
        createTextView(header, "Player Name");
        createTextView(header, "Kills");
        createTextView(header, "Winning");
        header.setBackgroundColor(utility.getColor(R.color.bg_color));

        TableLayout tablelayoutInner = new TableLayout(context);
        tablelayoutInner.addView(header);
        // Counts only winner rows, so it also decides the visibility at the end.
        int index = 0;
        if (joinPlayerModelList != null && joinPlayerModelList.size() > 0) {
            for (JoinPlayerModel joinPlayerModel : Lists.reverse(joinPlayerModelList)) {

                if (joinPlayerModel.isWinnerwinnerChickenDinner()) {
                    index++;
                    TableRow tableRow = new TableRow(context);
                    createTextView(tableRow, "" + index);
                    // The team code appears next to the name only for non-Solo games whose entry
                    // has a code; the current user's own row gets a trailing asterisk.
                    if (joinPlayerModel.getTeamSeriesCode() != null && !newGameModel.getGameType().equalsIgnoreCase("Solo")) {
                        if (joinPlayerModel.getUserID().equalsIgnoreCase(utility.getUserModel().getUid())) {
                            createTextView(tableRow, joinPlayerModel.getUserName() + " (" + joinPlayerModel.getTeamSeriesCode() + " )" + "*");
                        } else {
                            createTextView(tableRow, joinPlayerModel.getUserName() + " (" + joinPlayerModel.getTeamSeriesCode() + " )");
                        }


                    } else {
                        if (joinPlayerModel.getUserID().equalsIgnoreCase(utility.getUserModel().getUid())) {
                            createTextView(tableRow, joinPlayerModel.getUserName() + "*");
                        } else {
                            createTextView(tableRow, joinPlayerModel.getUserName() + "");
                        }
                    }
                    createTextView(tableRow, "" + joinPlayerModel.getNumberOfKills());
                    createTextView(tableRow, "" + (newGameModel.getWinPrize() + (newGameModel.getPerKill() * joinPlayerModel.getNumberOfKills())));

                    tablelayoutInner.addView(tableRow);
                }
            }
            // Added even when no winner row was built; the outer table is then hidden below.
            ScrollView scrollView = new ScrollView(ResultsDetailsActivity.this);
            scrollView.addView(tablelayoutInner);
            tableLayout.addView(scrollView);
        }
        if (index > 0) {
            tableLayout.setVisibility(View.VISIBLE);
            nodataChickenDinner.setVisibility(View.GONE);
        } else {
            tableLayout.setVisibility(View.GONE);
            nodataChickenDinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the full table with every entry, numbered in reversed list order. Winners earn prize
     * plus kill money and others only kill money, so per kill 10 and 3 kills show 30 for a
     * non-winner. For admins an extra Admin column holds "Edit", and tapping a row opens the edit
     * dialog for that entry.
     */
    void createTable2(TableLayout tableLayout, List<JoinPlayerModel> joinPlayerModelList) {

        tableLayout.removeAllViews();
        TableRow header = new TableRow(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setBackgroundColor(utility.getColor(R.color.bg_color));
        createTextView(header, "#");
        createTextView(header, "Player Name");
        createTextView(header, "Kills");
        createTextView(header, "Winning");
        // isAdmin is checked for the header and again for each row, so the header and the rows
        // keep the same column count.
        if (firebaseUtility.isAdmin()) {
            createTextView(header, "Admin");
        }

        TableLayout tablelayoutInner = new TableLayout(context);
        tablelayoutInner.addView(header);
        int index = 0;
        if (joinPlayerModelList != null && joinPlayerModelList.size() > 0) {
            for (JoinPlayerModel joinPlayerModel : Lists.reverse(joinPlayerModelList)) {

                index++;
                TableRow tableRow = new TableRow(context);
                tableRow.setBackground(getResources().getDrawable(R.drawable.rectangle_box_radius_bottom));
                createTextView(tableRow, "" + index);
                if (joinPlayerModel.getTeamSeriesCode() != null && !newGameModel.getGameType().equalsIgnoreCase("Solo")) {
                    if (joinPlayerModel.getUserID().equalsIgnoreCase(utility.getUserModel().getUid())) {
                        createTextView(tableRow, joinPlayerModel.getUserName() + " (" + joinPlayerModel.getTeamSeriesCode() + " )" + "*");
                    } else {
                        createTextView(tableRow, joinPlayerModel.getUserName() + " (" + joinPlayerModel.getTeamSeriesCode() + " )");
                    }


                } else {
                    if (joinPlayerModel.getUserID().equalsIgnoreCase(utility.getUserModel().getUid())) {
                        createTextView(tableRow, joinPlayerModel.getUserName() + "*");
                    } else {
                        createTextView(tableRow, joinPlayerModel.getUserName() + "");
                    }
                }
                createTextView(tableRow, "" + joinPlayerModel.getNumberOfKills());
                if (joinPlayerModel.isWinnerwinnerChickenDinner()) {
                    createTextView(tableRow, "" + (newGameModel.getWinPrize() + (newGameModel.getPerKill() * joinPlayerModel.getNumberOfKills())));
                } else {
                    createTextView(tableRow, "" + (newGameModel.getPerKill() * joinPlayerModel.getNumberOfKills()));
                }

                if (firebaseUtility.isAdmin()) {
                    createTextView(tableRow, "Edit");
                    tableRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes the entry object from newGameModel's list itself, so dialog
                            // edits change it in place.
                            showGameDetailsUpdateDialog(joinPlayerModel);
                        }
                    });
                }
                tablelayoutInner.addView(tableRow);
            }
            ScrollView scrollView = new ScrollView(ResultsDetailsActivity.this);
            scrollView.addView(tablelayoutInner);
            tableLayout.addView(scrollView);
        } else {
            // With a null or empty list the table is hidden and the second no-data text is shown.
            tableLayout.setVisibility(View.GONE);
            nodataChickenDinner2.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Opens an edit dialog for one entry, prefilled with its user ID, name with team code, kills
     * and winner flag. The radio group writes the winner flag straight into the entry, while kills
     * are parsed only when Add is pressed; Add then checks the network and hands the entry to
     * addToGameList.
     */
    void showGameDetailsUpdateDialog(JoinPlayerModel joinPlayerModel) {
        utility.log("showGameDetailsUpdateDialog : " + joinPlayerModel.toString());

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.add_player_game_details_layout, null, false);
        final EditText mobile = view.findViewById(R.id.mobile);
        final EditText name = view.findViewById(R.id.name);
        final EditText kills = view.findViewById(R.id.kills);

        RadioGroup radioGroup = view.findViewById(R.id.dinnerRadioGroup);
        // The radio is checked before the listener is attached, so this initial check shows no
        // toast and calls no setter.
        if (joinPlayerModel.isWinnerwinnerChickenDinner())
            radioGroup.check(R.id.yes);
        else
            radioGroup.check(R.id.no);
        radioGroup.setOnCheckedChangeListener
                (new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        RadioButton radioButton = group.findViewById(checkedId);

                        // Check which radiobutton was pressed
                        if (checkedId == R.id.yes) {
                            Toast.makeText(context, "" + radioButton.getText().toString(), Toast.LENGTH_SHORT).show();
                            joinPlayerModel.setWinnerwinnerChickenDinner(true);
                        } else {
                            Toast.makeText(context, "" + radioButton.getText().toString(), Toast.LENGTH_SHORT).show();
                            joinPlayerModel.setWinnerwinnerChickenDinner(false);
                        }

                    }
                });

        // The mobile and name fields are never read back; the save works from the entry object
        // alone.
        mobile.setText(joinPlayerModel.getUserID());
        if (joinPlayerModel.getTeamSeriesCode() != null)
            name.setText(joinPlayerModel.getUserName() + "( " + joinPlayerModel.getTeamSeriesCode() + " )");
        else
            name.setText(joinPlayerModel.getUserName());
        kills.setText(String.valueOf(joinPlayerModel.getNumberOfKills()));

        Button cancel = view.findViewById(R.id.cancel);
        Button add = view.findViewById(R.id.add);

        dialog.setTitle(newGameModel.getGameType() + " - Match #" + String.valueOf(newGameModel.getGameID()));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from basicEditTextValidation is treated as invalid input here; the
                // kills text is parsed only when the check passes.
                if (utility.basicEditTextValidation(kills)) {
                    kills.setError("Enter valid kills or 0");
                    return;
                } else {
                    joinPlayerModel.setNumberOfKills(Long.parseLong(kills.getText().toString()));
                }
                if (!utility.isNetworkConnected(true))
                    return;
                addToGameList(joinPlayerModel);


            }
        });

        ((Activity) context).getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // The window is set to full width and wrapped height, centered on a black background.
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.black);
        window.setGravity(Gravity.CENTER);
        dialog.show();


    }

    /**
     * Saves an edited entry in one Firestore transaction that reads both the game document and the
     * player's profile, then updates both. The stored entry that matches the user, and the team
     * code when the edit has one, is removed, and the edited entry is appended at the end of the
     * list. Profile totals change by the difference between the new and the stored entry, so
     * saving the same values twice adds nothing the second time.
     */
    void addToGameList(JoinPlayerModel joinPlayerModel) {

        utility.log("addToGameList : " + joinPlayerModel.toString());

        // The progress dialog is dismissed in both the success and the failure callback.
        progressDialog.show();
        // Uses the document ID held in the model, not the docID from the intent.
        final DocumentReference gameDocumentReference = firebaseUtility.getCollectionReference(FirebaseUtility.CGAMES).document(newGameModel.getDocumentID());

        // The profile document ID is the entry's user ID.
        final DocumentReference userDocumentReferences = firebaseUtility.getCollectionReference(FirebaseUtility.CPROFILES).document(joinPlayerModel.getUserID());
        firebaseUtility.getFirebaseFirestoreInstance().runTransaction(new Transaction.Function<Boolean>() {
            @Override
            @android.support.annotation.Nullable
            public Boolean apply(@NonNull Transaction transaction) throws FirebaseFirestoreException {

                List<JoinPlayerModel> joinPlayerModelList = new ArrayList<>();
                // Firestore transactions need every read before any write, so both documents are
                // read first.
                final DocumentSnapshot gameDocument = transaction.get(gameDocumentReference);
                final DocumentSnapshot userDocument = transaction.get(userDocumentReferences);
                final NewGameModel gameModel = gameDocument.toObject(NewGameModel.class);
                final UserModel userModel = userDocument.toObject(UserModel.class);

                if (gameModel.getJoinPlayerModelList() != null && gameModel.getJoinPlayerModelList().size() > 0) {
                    joinPlayerModelList.addAll(gameModel.getJoinPlayerModelList());
                }
                // The stored entry's kills and win were credited when it was last saved.
                JoinPlayerModel credited = new JoinPlayerModel();
                //check if you already exist in the game then remove it and re add
                if (joinPlayerModel.getTeamSeriesCode() != null) {
                    // With a team code, a stored entry matches only if user ID and team code both
                    // match, ignoring case; without one, the user ID alone decides.
                    for (JoinPlayerModel storedPlayerModel : joinPlayerModelList) {
                        if (storedPlayerModel.getUserID().equalsIgnoreCase(joinPlayerModel.getUserID())) {
                            if (storedPlayerModel.getTeamSeriesCode() != null && storedPlayerModel.getTeamSeriesCode().equalsIgnoreCase(joinPlayerModel.getTeamSeriesCode())) {
                                credited = storedPlayerModel;
                                // The remove inside the for-each is followed at once by break, so
                                // the iterator never advances over the changed list.
                                joinPlayerModelList.remove(storedPlayerModel);
                                joinPlayerModelList.add(joinPlayerModel);
                                break;
                            }
                        }
                    }
                } else {
                    for (JoinPlayerModel storedPlayerModel : joinPlayerModelList) {
                        if (storedPlayerModel.getUserID().equalsIgnoreCase(joinPlayerModel.getUserID())) {
                            credited = storedPlayerModel;
                            joinPlayerModelList.remove(storedPlayerModel);
                            joinPlayerModelList.add(joinPlayerModel);
                            break;
                        }
                    }
                }
                // Only the player list field of the game document is replaced.
                Map<String, Object> data = new HashMap<>();
                data.put("joinPlayerModelList", joinPlayerModelList);
                transaction.update(gameDocumentReference, data);

                // deposit and won start as the change in win prize: plus the prize if the edit
                // marks a win, minus it if the stored entry had one, so both flags set cancel to
                // zero.
                long deposit = 0;
                long won = 0;

                if (joinPlayerModel.isWinnerwinnerChickenDinner()) {
                    deposit = deposit + gameModel.getWinPrize();
                    won = won + gameModel.getWinPrize();
                }
                if (credited.isWinnerwinnerChickenDinner()) {
                    deposit = deposit - gameModel.getWinPrize();
                    won = won - gameModel.getWinPrize();
                }
                // Kill difference against the stored entry; when no stored entry matched, credited
                // is still the fresh object created above.
                long kills = joinPlayerModel.getNumberOfKills() - credited.getNumberOfKills();

                // Worked example: prize 100, per kill 10, stored entry a winner with 3 kills, edit
                // not a winner with 5 kills. deposit and won both start at -100 and kills is 2, so
                // each becomes its stored amount minus 80, and totalKills grows by 2.
                deposit = deposit + (userModel.getDepositedAmount() + gameModel.getPerKill()*kills);
                won = won + (userModel.getWonAmount()  +gameModel.getPerKill() *kills);
                long totalKills = userModel.getTotalKills() + kills;


                // These three profile fields are overwritten with the adjusted totals.
                Map<String, Object> userData = new HashMap<>();
                userData.put("totalKills", totalKills);
                userData.put("depositedAmount", deposit);
                userData.put("wonAmount", won);

                transaction.update(userDocumentReferences, userData);

                // The returned value reaches onSuccess but is not read there.
                return true;
            }
        })
                .addOnSuccessListener(new OnSuccessListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        utility.makeToast("Details Updated successfully");

                        progressDialog.dismiss();
                        // The dialog closes only on success; the tables refresh through the
                        // snapshot listener once the game document changes.
                        dialog.cancel();
                        Log.d(TAG, "DocumentSnapshot successfully written!");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        e.printStackTrace();

                        progressDialog.dismiss();

                        utility.makeToast("Details Posting failed");

                    }
                });


    }


    /**
     * Adds one centered, bold, padded cell of equal weight to the row and returns it. Null, empty
     * or the literal text "null", which string concatenation produces from a null value, all
     * become an empty cell.
     */
    TextView createTextView(TableRow tableRow, String value) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        if (value != null && value.length() > 0 && !value.equalsIgnoreCase("null"))
            tv.setText(value);
        else
            tv.setText("");
        tv.setPadding(4, 4, 4, 4);
        tv.setBackground(context.getResources().getDrawable(R.drawable.input_shape));
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);
        tv.setTypeface(null, Typeface.BOLD);


        tableRow.addView(tv,
                new TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT,
                        1.0f));
        return tv;

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar back arrow and the action bar home item both close the activity.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Null when docID was null and no listener was ever added.
        if (listenerRegistration != null)
            listenerRegistration.remove();
    }
}
