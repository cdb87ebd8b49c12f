/*
 * Shows one game's details, found by a docID taken from the launching intent, and lets the user
 * try to join it. onStart attaches a live Firestore listener to that game document and onStop
 * removes it. Each snapshot replaces newGameModel and recomputes isJoined from the cached user's
 * game list. It then relabels the join button and rebuilds both chip rows and the player list. The
 * join and spot-check buttons read newGameModel at click time, so before the first snapshot they
 * act on the empty model made in initialize.
 */
package in.game.shooterss;

import Adapters.PlayersAdapter;

import Models.NewGameModel;
import Models.UserModel;

import Utilities.FirebaseUtility;
import Utilities.Utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adroitandroid.chipcloud.ChipCloud;
import com.adroitandroid.chipcloud.FlowLayout;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class GameDetialsActivity extends AppCompatActivity {

  String TAG = "GameDetialsActivity";
  Context context;
  View view = null;
  @BindView(R.id.playersList)
  RecyclerView playersListRecyclerview;
  @BindView(R.id.chipCloud)
  ChipCloud chipCloud;
  @BindView(R.id.chipCloud2)
  ChipCloud chipCloud2;
  PlayersAdapter adapter;
  NewGameModel newGameModel;
  @BindView(R.id.action)
  Button joinNow;
  @BindView(R.id.roomCheck)
  Button roomCheck;
  @BindView(R.id.noItemsLayout)
  LinearLayout noItemsLayout;
  @BindView(R.id.webView)
  WebView webView;
  /**
   * Stays null when the intent carries no extras; startCapture passes it to document().
   */
  String docID = null;
  List<String> gameDetailsList;
  List<String> prizeDetailsList;
  ListenerRegistration listenerRegistration;
  /**
   * Recomputed on every snapshot and checked by the join button before opening JoinMatch.
   */
  boolean isJoined;

  ProgressDialog progressDialog;
  UserModel userModel;

  FirebaseUtility firebaseUtility;
  Utility utility;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_game_detials);
    if (getIntent().getExtras() != null) {
      docID = getIntent().getExtras().getString("docID");
    }
    Log.d(TAG, "docID : " + docID);
    initialize();


  }

  void initialize() {
    ButterKnife.bind(this);
    context = GameDetialsActivity.this;
    utility = new Utility(context);
    newGameModel = new NewGameModel();
    userModel = new UserModel();
    // The user model is read once here and is not refreshed by this class, so isJoined reflects
    // the games known when the screen opened.
    userModel = utility.getUserModel();
    gameDetailsList = new ArrayList<>();
    prizeDetailsList = new ArrayList<>();
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(getString(R.string.loading));
    progressDialog.setCanceledOnTouchOutside(false);
    // Renders the match details string resource as HTML in the WebView.
    webView.loadData(getString(R.string.match_detials), "text/html; charset=utf-8", "UTF-8");

    firebaseUtility = new FirebaseUtility(this);
    listeners();
  }

  void listeners() {
    joinNow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Joining is allowed when there is no player list yet or it is below the room size. For
        // example, a room size of 4 with 3 players passes, while 4 players gives "No Spots left".
        // Only then is isJoined checked.
        if (newGameModel.getJoinPlayerModelList() == null
            || newGameModel.getJoinPlayerModelList().size()
            < newGameModel.getRoomSize()) {
          if (!isJoined) {
            Intent intent = new Intent(GameDetialsActivity.this, JoinMatch.class);
            intent.putExtra("docID", "" + newGameModel.getDocumentID());
            context.startActivity(intent);
          } else {
            utility.makeToast("You Already Joined in the match");
          }
        } else {
          utility.makeToast("No Spots left");
        }

      }
    });

    roomCheck.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Spots left are the room size minus the player count; for example, 10 minus 7 toasts "3
        // more spots left." A null player list counts as an empty room.
        if (newGameModel != null) {
          if (newGameModel.getJoinPlayerModelList() == null) {
            utility.makeToast(
                newGameModel.getRoomSize() + " more spots left.");
          } else {
            utility.makeToast(
                (newGameModel.getRoomSize() - newGameModel.getJoinPlayerModelList().size())
                    + " more spots left.");
          }
        } else {
          utility.makeToast(getString(R.string.smt_went_wrong));
        }
      }
    });

  }

  void startCapture() {
    // The progress dialog stays up until the first event arrives.
    progressDialog.show();
    listenerRegistration = firebaseUtility
        .getCollectionReference(FirebaseUtility.CGAMES)
        .document(docID).addSnapshotListener(new EventListener<DocumentSnapshot>() {
          @Override
          public void onEvent(@Nullable DocumentSnapshot snapshot,
              @Nullable FirebaseFirestoreException e) {
            // Dismissed on every event, error or not, so the dialog never stays up after a failed
            // listen.
            progressDialog.dismiss();
            if (e != null) {
              e.printStackTrace();
              return;
            }
            // A deleted game leaves the last details shown.
            if (snapshot != null && snapshot.exists()) {
              newGameModel = snapshot.toObject(NewGameModel.class);
              // A user counts as joined when their cached myGames list contains this game's
              // gameID.
              if (userModel.getMyGames() != null && userModel.getMyGames()
                  .contains(newGameModel.getGameID())) {
                isJoined = true;
              } else {
                isJoined = false;
              }

              // Joined takes priority over full, so a joined user sees the joined label even in a
              // full room.
              if (isJoined) {
                joinNow.setText("You Already Joined in the match");
              } else if (newGameModel.getJoinPlayerModelList() != null
                  && newGameModel.getJoinPlayerModelList().size()
                  >= newGameModel.getRoomSize()) {
                joinNow.setText("No Spots left");
              } else {
                joinNow.setText("Join In Game");
              }

              // Both lists are cleared before refilling so repeated snapshots do not pile up
              // chips.
              gameDetailsList.clear();
              gameDetailsList.add("Type : " + newGameModel.getGameType());
              gameDetailsList.add("Version : " + newGameModel.getVersion());
              gameDetailsList.add("Map : " + newGameModel.getMap());
              gameDetailsList.add("Match type : " + newGameModel.getGameType());
              gameDetailsList.add("Entry fee : " + newGameModel.getEntryFee());
              gameDetailsList.add("Match schedule : " + newGameModel.getGameStartingTime());
              createChips(chipCloud, gameDetailsList);

              prizeDetailsList.clear();
              prizeDetailsList
                  .add("Winning prize : \u20b9  " + newGameModel.getWinPrize());
              prizeDetailsList.add("Per kill : \u20b9  " + newGameModel.getPerKill());
              createChips(chipCloud2, prizeDetailsList);

              // The player list is rebuilt from the new model on every snapshot.
              getPlayersList();
            }
          }
        });
  }

  /**
   * Attaches a new listener each time the screen becomes visible; onStop removes it, so at most
   * one is active.
   */
  @Override
  protected void onStart() {
    super.onStart();
    startCapture();
  }

  void getPlayersList() {
    // Creates a new PlayersAdapter from the whole model each time; a null or empty player list
    // shows the empty layout instead.
    if (newGameModel.getJoinPlayerModelList() != null
        && newGameModel.getJoinPlayerModelList().size() > 0) {
      noItemsLayout.setVisibility(View.GONE);
      playersListRecyclerview.setVisibility(View.VISIBLE);
      adapter = new PlayersAdapter(this, newGameModel);
      playersListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
      playersListRecyclerview.setAdapter(adapter);

    } else {
      noItemsLayout.setVisibility(View.VISIBLE);
      playersListRecyclerview.setVisibility(View.GONE);
    }

  }


  void createChips(ChipCloud chipCloud, List<String> chips) {
    // Old chips are removed so that build adds only the current labels.
    chipCloud.removeAllViews();

    // Copies the list into the array form that the chip configuration takes as labels.
    final String[] chipArray = new String[chips.size()];

    for (int i = 0; i < chips.size(); i++) {
      chipArray[i] = chips.get(i);
    }
    Log.d(TAG, newGameModel.toString() + " : " + chipArray.length);

    ChipCloud.Configure configure = new ChipCloud.Configure();
    // Text size and spacing come from dimension resources, already converted to pixels.
    configure.chipCloud(chipCloud).selectTransitionMS(500)
        .selectedColor(getResources().getColor(R.color.colorPrimary))
        .selectedColor(getResources().getColor(R.color.white))
        .deselectedColor(getResources().getColor(R.color.black))
        .deselectedColor(getResources().getColor(R.color.white)).deselectTransitionMS(250)
        .labels(chipArray).mode(ChipCloud.Mode.NONE).allCaps(false)
        .gravity(FlowLayout.Gravity.LEFT).textSize(
        getResources().getDimensionPixelSize(R.dimen.default_textsize))
        .verticalSpacing(getResources().getDimensionPixelSize(R.dimen.vertical_spacing))
        .minHorizontalSpacing(
            getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing));
    // With no chip listener set, taps on the chips trigger nothing here.
    chipCloud.setChipListener(null);
    configure.build();
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Removing the registration stops snapshot events while the screen is hidden; startCapture
    // registers again on the next onStart.
    if (listenerRegistration != null) {
      listenerRegistration.remove();
    }
  }

}
