/*
 * Shows Firestore match documents as cards in a RecyclerView, and the same card layout serves
 * three modes chosen by from: LIVE, UPDATE or RESULTS. The superclass supplies the snapshots and
 * the item count. onCreateViewHolder inflates a card, and onBindViewHolder passes the snapshot at
 * that position to the holder's bind. bind turns the snapshot into a NewGameModel, fills the text
 * views, and per mode shows or hides credentials, join progress and the status button. It also
 * sets click handlers that open JoinMatch or ResultsDetailsActivity with the document id as the
 * "docID" extra. Holders read the adapter's context, utility and from.
 */
package Adapters;

import Models.NewGameModel;

import Utilities.FirebaseUtility;
import Utilities.Utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;

import in.game.shooterss.JoinMatch;
import in.game.shooterss.R;
import in.game.shooterss.ResultsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class GamesListAdapter extends FirestoreAdapter<GamesListAdapter.ViewHolderClass> {

    String TAG = "GamesListAdapter";

    /**
     * Mode values compared against from; the same numbers must be passed to the constructor.
     */
    public static final int LIVE = 0;
    public static final int UPDATE = 1;
    public static final int RESULTS = 2;

    FirebaseUtility firebaseUtility;
    Context context;
    OnCallClickedListner callClickedListner;
    Utility utility;
    /**
     * Set once in the constructor, so every row in this adapter uses the same mode.
     */
    int from;
    List<NewGameModel> newGameModelList;

    public GamesListAdapter(Context context, Query query, OnCallClickedListner callClickedListner, int from) {
        super(query);
        this.firebaseUtility = new FirebaseUtility(context);
        this.context = context;
        this.callClickedListner = callClickedListner;
        utility = new Utility(context);
        this.from = from;
        newGameModelList = new ArrayList<>();
        // A one-time copy of the items present at construction; rows are bound from getSnapshot,
        // not from this list.
        newGameModelList.addAll(getItems());
    }

    @NonNull
    @Override
    public ViewHolderClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // while leaving the RecyclerView to attach the card itself.
        ViewHolderClass holderClass = new ViewHolderClass(LayoutInflater.from(parent.getContext()).inflate(R.layout.match_details_card_item, parent, false));
        return holderClass;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderClass holder, int position) {
        // The holder receives the raw snapshot so that the click listener can hand that same
        // snapshot back to the caller.
        holder.bind(getSnapshot(position), callClickedListner);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public class ViewHolderClass extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.winPrize)
        TextView winPrize;
        @BindView(R.id.perKill)
        TextView perKill;
        @BindView(R.id.entryFee)
        TextView entryFee;
        @BindView(R.id.gameType)
        TextView gameType;
        @BindView(R.id.versionType)
        TextView versionType;
        @BindView(R.id.mapType)
        TextView mapType;
        @BindView(R.id.progressText)
        TextView progressText;
        @BindView(R.id.progressTextCount)
        TextView progressTextCount;
        @BindView(R.id.joinLayout)
        LinearLayout joinLayout;
        @BindView(R.id.progress)
        ProgressBar progressBar;
        @BindView(R.id.joinInGame)
        Button joinInGame;
        @BindView(R.id.statusButton)
        Button statusButton;
        @BindView(R.id.credentialsLayout)
        LinearLayout credentialsLayout;
        @BindView(R.id.roomID)
        TextView roomID;
        @BindView(R.id.roomPassword)
        TextView roomPassword;
        @BindView(R.id.roomIDCopy)
        ImageView roomIDCopy;
        @BindView(R.id.roomPasswordCopy)
        ImageView roomPasswordCopy;

        /**
         * This field has the same name as ViewHolder's itemView and holds the same view.
         */
        View itemView;
        Activity activity;

        public ViewHolderClass(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            // The context passed to the adapter must be an Activity or this cast throws; the
            // activity is only used as the Intent's source context.
            activity = (Activity) context;
            // Binding runs after super so the row view is known; it fills every @BindView field
            // below.
            ButterKnife.bind(this, itemView);
        }

        public void bind(DocumentSnapshot documentSnapshot, OnCallClickedListner callClickedListner) {
            // If toObject returns null, nothing in the row is touched and a recycled card keeps
            // whatever the previous binding showed.
            NewGameModel model = documentSnapshot.toObject(NewGameModel.class);
            // Game ids the current user has joined, built fresh on each bind; the join button
            // listener captures this list as it stood at bind time.
            List myGamesList;
            myGamesList = new ArrayList<>();
            if (model != null) {
                utility.log("model : " + model.toString());
                List joinedPlayers = new ArrayList<>();
                // Title example: type "Squad", name "Night", id 12 gives "Squad - Night #12"; with
                // a null name it gives "Squad - Match #12".
                if (model.getGameName() != null) {
                    title.setText(model.getGameType() + " - " + model.getGameName() + " #" + model.getGameID());
                } else {
                    title.setText(model.getGameType() + " - " + "Match #" + model.getGameID());
                }
                perKill.setText("₹ " + String.valueOf(model.getPerKill()));
                entryFee.setText("₹ " + String.valueOf(model.getEntryFee()));
                winPrize.setText("₹ " + String.valueOf(model.getWinPrize()));
                time.setText(model.getGameStartingTime());
                gameType.setText(model.getGameType());
                versionType.setText(model.getVersion());
                mapType.setText(model.getMap());
                roomID.setText(model.getRoomID());
                roomPassword.setText(model.getRoomPassword());

                //No Credentials for not Joined players
                if (utility.getUserModel().getMyGames() != null && utility.getUserModel().getMyGames().size() > 0) {
                    myGamesList.addAll(utility.getUserModel().getMyGames());
                }
                // Room credentials appear only in LIVE mode and only for games the user joined;
                // contains uses equals, so the stored ids must have the same type as getGameID.
                if (from == LIVE && myGamesList.contains(model.getGameID())) {
                    credentialsLayout.setVisibility(View.VISIBLE);
                    // Listeners read the text views at click time, so they copy whatever id and
                    // password this bind wrote.
                    roomIDCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            utility.setDataToClipBoard(roomID.getText().toString());
                        }
                    });
                    roomPasswordCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            utility.setDataToClipBoard(roomPassword.getText().toString());
                        }
                    });
                    roomID.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            utility.setDataToClipBoard(roomID.getText().toString());
                        }
                    });
                    roomPassword.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            utility.setDataToClipBoard(roomPassword.getText().toString());
                        }
                    });
                } else {
                    // Hiding explicitly matters because holders are recycled and may still show a
                    // previous joined game's credentials.
                    credentialsLayout.setVisibility(View.GONE);
                }

                if (model.getGameStatus() == 0) {
                    statusButton.setVisibility(View.GONE);
                } else {
                    statusButton.setVisibility(View.VISIBLE);
                }

                if (from == LIVE) {
                    joinLayout.setVisibility(View.VISIBLE);
                    if (model.getJoinPlayerModelList() != null) {
                        joinedPlayers.addAll(model.getJoinPlayerModelList());
                    }
                    // Example: room size 100 with 40 joined players sets the bar to 40 of 100,
                    // shows "Only 60 spots left" and "40/100".
                    progressBar.setMax((int) model.getRoomSize());
                    progressBar.setProgress(joinedPlayers.size());
                    // The room counts as full only when the joined count equals the room size
                    // exactly; that case shows a red message and hides the count.
                    if (model.getRoomSize() == joinedPlayers.size()) {
                        progressText.setTextColor(context.getResources().getColor(R.color.red));
                        progressText.setText("No Spots Left");
                        progressTextCount.setVisibility(View.GONE);
                    } else {
                        progressTextCount.setVisibility(View.VISIBLE);
                        progressText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        progressText.setText("Only " + (model.getRoomSize() - joinedPlayers.size()) + " spots left");
                        progressTextCount.setText(String.valueOf(joinedPlayers.size()) + "/" + String.valueOf(model.getRoomSize()));
                    }
                } else {
                    joinLayout.setVisibility(View.GONE);
                }
                // In RESULTS mode the button becomes a "Not Joined" label; every other mode hides
                // it here, and UPDATE shows it again below.
                if (from == RESULTS) {
                    statusButton.setVisibility(View.VISIBLE);
                    statusButton.setText("Not Joined");
                } else {
                    statusButton.setVisibility(View.GONE);
                }
                // Default row click returns the snapshot to the caller; the RESULTS and LIVE
                // branches below replace it, since a view keeps only one click listener.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callClickedListner != null) {
                            callClickedListner.onCallClicked(documentSnapshot);
                        }
                    }
                });
                // In UPDATE mode the button opens the results screen; its text is only rewritten
                // when the status is 0, otherwise it keeps the text from the layout or an earlier
                // bind.
                if (from == UPDATE) {
                    statusButton.setVisibility(View.VISIBLE);
                    if (model.getGameStatus() == 0) {
                        statusButton.setText("Game Status : " + model.getGameStatus());
                    }
                    statusButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(activity, ResultsDetailsActivity.class);
                            Log.d(TAG, "docID : " + model.getDocumentID());
                            // Prefixing with "" turns a null id into the string "null"; the
                            // RESULTS branch puts the raw value instead.
                            intent.putExtra("docID", "" + model.getDocumentID());
                            context.startActivity(intent);
                        }
                    });
                }
                // In RESULTS mode the whole card, not the button, opens the results screen for
                // this document.
                if (from == RESULTS) {
                    statusButton.setVisibility(View.VISIBLE);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(activity, ResultsDetailsActivity.class);
                            Log.d(TAG, "docID : " + model.getDocumentID());
                            intent.putExtra("docID", model.getDocumentID());
                            context.startActivity(intent);
                        }
                    });
                }
                // In LIVE mode tapping the card always opens JoinMatch, even for games the user
                // already joined.
                if (from == LIVE) {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(activity, JoinMatch.class);
                            Log.d(TAG, "docID : " + model.getDocumentID());
                            intent.putExtra("docID", "" + model.getDocumentID());
                            context.startActivity(intent);
                        }
                    });
                    joinInGame.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The join button opens JoinMatch only when this game's id is not in
                            // the user's list; otherwise it shows a toast instead.
                            if (myGamesList.size() == 0 || !myGamesList.contains(model.getGameID())) {
                                Intent intent = new Intent(activity, JoinMatch.class);
                                Log.d(TAG, "docID : " + model.getDocumentID());
                                intent.putExtra("docID", "" + model.getDocumentID());
                                context.startActivity(intent);
                            } else {
                                utility.makeToast("You already joined in the Game");
                            }
                        }
                    });
                }


            }
        }

    }

}
