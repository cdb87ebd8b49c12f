/*
 * Shows game documents from a Firestore query as cards in a RecyclerView, and shapes each card's
 * labels, buttons and taps by the list mode chosen at construction. onBindViewHolder takes the
 * snapshot for a position from the FirestoreAdapter base and hands it to the holder's bind. bind
 * turns the snapshot into a NewGameModel, fills the fields common to every mode, and then runs the
 * branch whose constant equals from. Each branch sets only some views, and RecyclerView reuses
 * holders, so a later bind must set any view that an earlier row changed. The context must be an
 * Activity, because every holder casts it.
 */
package Adapters;

import Models.NewGameModel;

import Utilities.FirebaseUtility;
import Utilities.Utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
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

import in.game.shooterss.AdminNewGameActivity;
import in.game.shooterss.GameDetialsActivity;
import in.game.shooterss.R;
import in.game.shooterss.ResultsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class GamesListAdapter2 extends FirestoreAdapter<GamesListAdapter2.ViewHolderClass> {
    /**
     * Tag for the Log.d lines that record which document id a tap opens.
     */
    String TAG = "GamesListAdapter";
    Context context;
    /**
     * Shared helper for colours, the signed-in user model, toasts, logging and the clipboard.
     */
    Utility utility;
    /**
     * List mode set by the constructor. bind compares it with the constants below, and a value
     * that matches none fills only the common fields.
     */
    int from;
    /**
     * The mode values are separate constants, so each bind runs at most one of the five mode
     * branches.
     */
    public static final int UPCOMING = 2;
    public static final int PLAYED = 3;
    public static final int LIVE = 1;
    public static final int UPDATE = 11;
    public static final int ADMIN_ALL_GAMES_LIST = 10;
    FirebaseUtility firebaseUtility;
    /**
     * Called only by rows in ADMIN_ALL_GAMES_LIST mode.
     */
    OnCallClickedListner callClickedListner;

    /**
     * for_what must be one of the mode constants, and ctx must be an Activity, because each holder
     * casts it.
     */
    public GamesListAdapter2(Context ctx, Query query, OnCallClickedListner onCallClickedListner, int for_what) {
        super(query);
        firebaseUtility = new FirebaseUtility(ctx);
        context = ctx;
        callClickedListner = onCallClickedListner;
        utility = new Utility(ctx);
        from = for_what;
    }

    @NonNull
    @Override
    public ViewHolderClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The card is inflated with the parent's layout params but not attached to it (false),
        // because RecyclerView attaches it itself.
        return new ViewHolderClass(LayoutInflater.from(parent.getContext()).inflate(R.layout.match_details_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderClass holder, final int position) {
        // Every row gets the same adapter-level listener along with its own snapshot.
        holder.bind(getSnapshot(position), callClickedListner);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * An inner, non-static class, so each holder reads the adapter's context, utility, from and
     * TAG directly.
     */
    public class ViewHolderClass extends RecyclerView.ViewHolder implements View.OnClickListener {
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

        Activity activity;
        /**
         * Hides the public itemView field of RecyclerView.ViewHolder and is set to the same view.
         */
        View itemView ;

        /**
         * Marked for API 21 and up because setProgressTintList exists only from that level.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public ViewHolderClass(@NonNull View itemView) {
            super(itemView);

            this.itemView = itemView;
            activity = (Activity) context;
            // Must run before the listener calls below, since the view fields stay null until
            // ButterKnife fills them.
            ButterKnife.bind(this, itemView);
            // All four room views share this holder's onClick, which tells them apart by view id.
            roomID.setOnClickListener(this);
            roomIDCopy.setOnClickListener(this);
            roomPassword.setOnClickListener(this);
            roomPasswordCopy.setOnClickListener(this);
            progressBar.setProgressTintList(ColorStateList.valueOf(utility.getColor(R.color.colorPrimary)));
        }

        /**
         * Copies the user's myGames ids and tests whether gameID is among them; no user model or
         * no list gives an empty copy and so false. Example: myGames [101, 205] and gameID 205
         * give true.
         */
        boolean amIInTheGame(long gameID) {
            List<Long> myGamesList = new ArrayList<>();
            if (utility.getUserModel() != null && utility.getUserModel().getMyGames() != null && utility.getUserModel().getMyGames().size() > 0) {
                myGamesList.addAll(utility.getUserModel().getMyGames());
            }
            return myGamesList.contains(gameID);
        }


        /**
         * Opens the game detail screen. The document id is sent as a string extra, and a null id
         * becomes the text "null" through the string concatenation.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void joinInGame(NewGameModel newGameModel) {
            Intent in = new Intent(activity, GameDetialsActivity.class);
            Log.d(TAG, "docID : " + newGameModel.getDocumentID());
            in.putExtra("docID", ""+newGameModel.getDocumentID());
            context.startActivity(in);
        }


        public void bind(final DocumentSnapshot documentSnapshot, final OnCallClickedListner callClickedListner) {
            // Firestore's toObject returns null for a snapshot without data, and in that case
            // nothing below runs and the row keeps its earlier contents.
            final NewGameModel newGameModel= documentSnapshot.toObject(NewGameModel.class);
            if(newGameModel != null){
                utility.log("model : " + newGameModel.toString());
                List joinedPlayerModelList = new ArrayList<>();
                if(newGameModel.getGameName() != null){
                    // Example: gameType "Squad", name "Evening", id 12 gives "Squad - Evening
                    // #12"; with no name it gives "Squad - Match #12".
                    title.setText(newGameModel.getGameType() + " - " + newGameModel.getGameName()+" #"+newGameModel.getGameID());
                }else{
                    title.setText(newGameModel.getGameType() + " - Match" +" #"+newGameModel.getGameID());
                }
                perKill.setText("\u20B9 " + String.valueOf(newGameModel.getPerKill()));
                entryFee.setText("\u20B9 " + String.valueOf(newGameModel.getEntryFee()));
                winPrize.setText("\u20B9 " + String.valueOf(newGameModel.getWinPrize()));
                time.setText("Time : "+newGameModel.getGameStartingTime());
                gameType.setText(newGameModel.getGameType());
                versionType.setText(newGameModel.getVersion());
                mapType.setText(newGameModel.getMap());
                roomID.setText(newGameModel.getRoomID());
                roomPassword.setText(newGameModel.getRoomPassword());

                if(newGameModel.getJoinPlayerModelList() != null){
                    joinedPlayerModelList.addAll(newGameModel.getJoinPlayerModelList());
                }
                // The room size is cast to int for the bar's maximum, and the bar's progress is
                // the number of joined players.
                progressBar.setMax((int) newGameModel.getRoomSize());
                progressBar.setProgress(joinedPlayerModelList.size());

                // A full room, such as 4 joined in a room of 4, shows "No Spots Left" and hides
                // the count.
                if (joinedPlayerModelList.size() >= newGameModel.getRoomSize()) {
                    progressText.setTextColor(context.getResources().getColor(R.color.pubg));
                    progressText.setText("No Spots Left");
                    progressTextCount.setVisibility(View.GONE);
                    joinInGame.setTextColor(utility.getColor(R.color.red));
                    joinInGame.setText("No Spots");
                }else{
                    // A recycled row may still show another game's "No Spots" or "Joined".
                    joinInGame.setTextColor(utility.getColor(R.color.black));
                    joinInGame.setText(R.string.join);
                    progressTextCount.setVisibility(View.VISIBLE);
                    progressText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    // Example: room 100 with 98 joined leaves 2 and shows green "Only 2 spots
                    // left"; with 99 joined it shows red "Only 1 spot left".
                    if (newGameModel.getRoomSize() - joinedPlayerModelList.size() > 1) {
                        progressText.setTextColor(utility.getColor(R.color.green));
                        progressText.setText("Only " + (newGameModel.getRoomSize() - joinedPlayerModelList.size()) + " spots left");
                    } else {
                        progressText.setTextColor(utility.getColor(R.color.red));
                        progressText.setText("Only " + (newGameModel.getRoomSize() - joinedPlayerModelList.size()) + " spot left");
                    }
                    // The count reads joined/size, for example "98/100".
                    progressTextCount.setText(String.valueOf(joinedPlayerModelList.size())+"/"+String.valueOf(newGameModel.getRoomSize()));
                }

                // Upcoming games show the join row and hide the status button and room
                // credentials.
                if(from == UPCOMING){
                    statusButton.setVisibility(View.GONE);
                    joinLayout.setVisibility(View.VISIBLE);
                    credentialsLayout.setVisibility(View.GONE);
                    // For a game the user has joined, the button text becomes "Joined", which
                    // replaces the spots text set above, and it gets a green tint.
                    if(amIInTheGame(newGameModel.getGameID())){
                        joinInGame.setText("Joined");
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                            joinInGame.setBackgroundTintList(ColorStateList.valueOf(utility.getColor(R.color.green)));
                        }
                        joinInGame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                utility.makeToast("you already joined.");
                            }
                        });
                    }else{
                        statusButton.setVisibility(View.GONE);
                        // Removing the tint keeps a reused row from showing another game's green
                        // Joined look.
                        joinInGame.setBackgroundTintList(null);
                        joinInGame.setOnClickListener(null);
                    }
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            joinInGame(newGameModel);
                        }
                    });
                    // This is set after the joined check and replaces whichever listener that
                    // check installed, so in upcoming mode a tap on the button opens the game
                    // details in both cases.
                    joinInGame.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            joinInGame(newGameModel);
                        }
                    });
                }
                // During a live game, the room id and password are shown only to players in that
                // game, and tapping the card does nothing.
                if(from == LIVE){
                    statusButton.setVisibility(View.VISIBLE);
                    statusButton.setText("Game is going on");
                    if(amIInTheGame(newGameModel.getGameID())){
                        credentialsLayout.setVisibility(View.VISIBLE);
                        joinLayout.setVisibility(View.GONE);
                    }else{
                        credentialsLayout.setVisibility(View.GONE);
                        joinLayout.setVisibility(View.GONE);
                    }
                    itemView.setOnClickListener(null);
                }
                // Played games label whether the user took part, and tapping the card opens that
                // game's results screen.
                if(from == PLAYED){
                    statusButton.setVisibility(View.VISIBLE);
                    joinLayout.setVisibility(View.GONE);
                    credentialsLayout.setVisibility(View.GONE);
                    if(amIInTheGame(newGameModel.getGameID())){
                        statusButton.setText("You Played");
                    }else{
                        statusButton.setText("You not played");
                    }
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent in = new Intent(activity, ResultsDetailsActivity.class);
                            Log.d(TAG, "docID : " + newGameModel.getDocumentID());
                            in.putExtra("docID", ""+newGameModel.getDocumentID());
                            context.startActivity(in);
                        }
                    });
                }
                // Admin edit mode shows the status label that utility.getKey gives for the game
                // status, and a tap opens the admin game editor for the document.
                if(from == UPDATE){
                    statusButton.setText("Game Status : "+utility.getKey(newGameModel.getGameStatus()));
                    statusButton.setVisibility(View.VISIBLE);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent in = new Intent(activity, AdminNewGameActivity.class);
                            Log.d(TAG, "docID : " + newGameModel.getDocumentID());
                            in.putExtra("docID", ""+newGameModel.getDocumentID());
                            context.startActivity(in);
                        }
                    });
                }
                // For the admin list, the tap hands the raw snapshot to the listener instead of
                // opening a screen here.
                if(from == ADMIN_ALL_GAMES_LIST){
                    statusButton.setVisibility(View.GONE);
                    joinLayout.setVisibility(View.GONE);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callClickedListner.onCallClicked(documentSnapshot);
                        }
                    });
                }
            }
        }

        /**
         * Copies the text currently shown in the room id or password view, so the icons copy
         * whatever the last bind set.
         */
        @Override
        public void onClick(View v) {
            if(roomID.getId() == v.getId() || roomIDCopy.getId() == v.getId()){
                utility.setDataToClipBoard(roomID.getText().toString());
            }

            if(roomPassword.getId() == v.getId() || roomPasswordCopy.getId() == v.getId()){
                utility.setDataToClipBoard(roomPassword.getText().toString());
            }
        }
    }
}
