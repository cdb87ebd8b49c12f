/*
 * Robolectric tests drive the player's screens against Firestore data seeded through Fixtures: the
 * home pager's play, live and results pages, the game list and details screens, the join screen,
 * the my-contests pages and the push message service. The static helpers near the top find a pager
 * page by class, read a TextView and lay a RecyclerView out so that a row's view holder exists.
 * Later helpers open the join screen, fill in team names and confirm the dialog, then reload game
 * or user documents so assertions see what was actually stored. Most tests sign in, post games
 * with Fixtures.postGame, start or follow activities, and then check both the views and the
 * documents read back.
 */
package in.game.shooterss;

import static in.game.shooterss.Fixtures.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Fragments.HomeLiveFragment;
import Fragments.HomePlayFragment;
import Fragments.HomeResultsFragment;
import Fragments.MyContestPlayedFragment;
import Fragments.MyContestupcomingFragment;
import Models.JoinPlayerModel;
import Models.NewGameModel;
import Models.UserModel;
import Utilities.Utility;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Jobs 4 to 9 and 18: the player's game pages, joining a match, live credentials, results and
 * push messages.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerGamesTest {

    /**
     * Searches the child fragments of the main screen's pager page for the first one of the given
     * class. It throws AssertionError instead of returning null, so a missing page fails the test
     * at this point.
     */
    static <T extends Fragment> T pagerPage(MainActivity main, Class<T> type) {
        for (Fragment fragment : MainScreenTest.page(main).getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The view under id is cast to TextView, so the id must name a TextView or a subclass; any
     * other view type throws ClassCastException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out and gives the view of its row at position. */
    static View row(RecyclerView list, int position) {
        // Measuring and laying out at a fixed 1080 by 4000 size makes the list create holders for
        // the rows that fit. A position with no holder makes findViewHolderForAdapterPosition
        // return null, and reading itemView then throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Postgame's third argument is 2 for the upcoming games. The Squad game gets 1, the value that
     * puts a game on the live page in the live test, so Squad shows no match while Solo counts 2
     * and Duo counts 1.
     */
    @Test
    public void playPageCountsUpcomingGamesPerTypeAndOpensTheirList() throws Exception {
        Fixtures.signIn("player@mail.example", "Player", 0);
        Fixtures.postGame(1, "Solo", 2, 10, 100);
        Fixtures.postGame(2, "Solo", 2, 10, 100);
        Fixtures.postGame(3, "Duo", 2, 10, 100);
        Fixtures.postGame(4, "Squad", 1, 10, 100);
        MainActivity main = Fixtures.start(MainActivity.class);
        View play = pagerPage(main, HomePlayFragment.class).getView();

        assertEquals("2 Matches Found", text(play, R.id.solo));
        assertEquals("1 Match Found", text(play, R.id.duo));
        assertEquals("No Matches Found", text(play, R.id.squad));

        // Tapping a type with no upcoming game only shows a toast. Tapping Solo opens the list
        // with both Solo games, and row 0 is game 2, so game 2 is listed before game 1.
        click(play.findViewById(R.id.squadLayout));
        assertEquals("No Matches Found", ShadowToast.getTextOfLatestToast());
        click(play.findViewById(R.id.soloLayout));
        ShowDiffGamesListActivity list = Fixtures.follow(main, ShowDiffGamesListActivity.class);
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        assertEquals("Solo - Match #2", text(row(list.recyclerView, 0), R.id.title));

        // The updates line changes by itself. The loop polls every 100 ms for at most 70 rounds,
        // idling the looper each time, until it has collected two distinct texts. The blank text
        // is then dropped, and both texts must be entries of R.array.udpates_array.
        Set<String> lines = new HashSet<>();
        for (int wait = 0; wait < 70 && lines.size() < 2; wait++) {
            Thread.sleep(100);
            Fixtures.idle();
            lines.add(text(play, R.id.updates));
        }
        lines.remove("");
        assertTrue(Arrays.asList(main.getResources().getStringArray(R.array.udpates_array)).containsAll(lines));
        assertEquals(2, lines.size());

        // Rules and how-to-play open an activity with the "from" extra set to 1 and 2
        // respectively; the video link fires an ACTION_VIEW intent.
        click(play.findViewById(R.id.rules));
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("from", 0));
        click(play.findViewById(R.id.howToPlay));
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("from", 0));
        click(play.findViewById(R.id.youtube));
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }

    /**
     * Opens the list for the game's type and taps row 0, so the game must be the first row of that
     * list. With Duo games 5 and 6 posted, row 0 is game 6, which is why the test calls this right
     * after posting each game.
     */
    static GameDetialsActivity details(NewGameModel game) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowDiffGamesListActivity.class)
                .putExtra("gameType", game.getGameType());
        ShowDiffGamesListActivity list = Fixtures.start(ShowDiffGamesListActivity.class, intent);
        click(row(list.recyclerView, 0));
        return Fixtures.follow(list, GameDetialsActivity.class);
    }

    /**
     * Game 5 has fee 15 and room 4 with nobody joined. Its first chip cloud therefore has six
     * chips, with the fee in the fifth. The empty-players view is visible, and the room check
     * reports 4 spots, which is 4 minus 0 joined.
     */
    @Test
    public void gameDetailsShowTheGameAsChipsAndOpenJoin() {
        Fixtures.signIn("player@mail.example", "Player", 0);
        NewGameModel game = Fixtures.postGame(5, "Duo", 2, 15, 4);
        GameDetialsActivity details = details(game);

        assertEquals(6, details.chipCloud.getChildCount());
        assertEquals("Entry fee : 15", ((TextView) details.chipCloud.getChildAt(4)).getText().toString());
        assertEquals(2, details.chipCloud2.getChildCount());
        assertEquals(View.VISIBLE, details.noItemsLayout.getVisibility());
        click(details.roomCheck);
        assertEquals("4 more spots left.", ShadowToast.getTextOfLatestToast());

        click(details.joinNow);
        assertEquals(game.getDocumentID(), Fixtures.follow(details, JoinMatch.class).docID);

        // Game 6 has room 1, and one player is written straight into its document, leaving 1 − 1 =
        // 0 spots. The button reads "No Spots left", the player list shows the rival, and tapping
        // only toasts without starting JoinMatch.
        NewGameModel full = Fixtures.postGame(6, "Duo", 2, 15, 1);
        Fixtures.db().collection("Games").document(full.getDocumentID()).update(Collections.<String, Object>singletonMap(
                "joinPlayerModelList", Arrays.asList(player("other", "Rival", "1A", 0, false))));
        details = details(full);
        assertEquals("No Spots left", details.joinNow.getText().toString());
        assertEquals("Rival", text(row(details.playersListRecyclerview, 0), R.id.playerName));
        click(details.joinNow);
        assertEquals("No Spots left", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedActivity());

        // Deleting the game while its details are open must leave the button label unchanged and
        // must not crash the screen.
        Fixtures.db().collection("Games").document(full.getDocumentID()).delete();
        Fixtures.idle();
        assertEquals("No Spots left", details.joinNow.getText().toString());
    }

    /**
     * Game 1 is full, games 2 and 3 are open, and the user's myGames holds only game 2. Newest
     * first, the rows are game 3, game 2 ("Joined") and game 1 ("No Spots").
     */
    @Test
    public void upcomingRowReusedForAnotherGameShowsThatGamesJoinButton() {
        UserModel me = Fixtures.signIn("player@mail.example", "Player", 0);
        NewGameModel full = Fixtures.postGame(1, "Solo", 2, 10, 1);
        Fixtures.db().collection("Games").document(full.getDocumentID()).update(Collections.<String, Object>singletonMap(
                "joinPlayerModelList", Arrays.asList(player("other", "Rival", "1A", 0, false))));
        Fixtures.postGame(2, "Solo", 2, 10, 100);
        Fixtures.postGame(3, "Solo", 2, 10, 100);
        Fixtures.db().collection("Users").document(me.getUid()).update(Collections.singletonMap("myGames", Arrays.asList(2L)));
        // Reloading the user document and caching it puts the myGames list just written into the
        // stored profile.
        new Utility(RuntimeEnvironment.getApplication()).setUserModel(user(me));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowDiffGamesListActivity.class).putExtra("gameType", "Solo");
        RecyclerView list = Fixtures.start(ShowDiffGamesListActivity.class, intent).recyclerView;
        assertEquals("Joined", text(row(list, 1), R.id.joinInGame));
        assertEquals("No Spots", text(row(list, 2), R.id.joinInGame));

        // Rebinding the holders of rows 1 and 2 to position 0 (game 3) must reset the button to
        // "Join", black text and no background tint. This shows that a recycled holder does not
        // keep the Joined or No Spots styling.
        for (int reused = 1; reused <= 2; reused++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(reused);
            list.getAdapter().onBindViewHolder(holder, 0);
            TextView button = holder.itemView.findViewById(R.id.joinInGame);
            assertEquals("Join", button.getText().toString());
            assertEquals(list.getContext().getColor(R.color.black), button.getCurrentTextColor());
            assertNull(button.getBackgroundTintList());
        }
    }

    /**
     * Starts JoinMatch directly with the game's document id under "docID", skipping the list and
     * details screens.
     */
    static JoinMatch joinScreen(NewGameModel game) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinMatch.class)
                .putExtra("docID", game.getDocumentID());
        return Fixtures.start(JoinMatch.class, intent);
    }

    /** Opens the game's join screen and joins with the given names. */
    static JoinMatch join(NewGameModel game, String... names) {
        return join(joinScreen(game), names);
    }

    /** Fills the team's names on an open join screen, taps JOIN NOW and confirms. */
    static JoinMatch join(JoinMatch join, String... names) {
        // Names fill the four fields in order. Fewer names leave the remaining fields as they are,
        // and more than four overflow the array.
        EditText[] fields = {join.editText, join.editText2, join.editText3, join.editText4};
        for (int i = 0; i < names.length; i++) {
            fields[i].setText(names[i]);
        }
        click(join.action);
        // The latest dialog may belong to an earlier join, so it is confirmed only while showing.
        // A refused join that opens no dialog simply returns the screen.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        }
        return join;
    }

    /**
     * Reloads the stored game document so assertions see what the screens wrote, not the model
     * returned when the game was posted.
     */
    static NewGameModel game(NewGameModel game) {
        return Fixtures.doc("Games", game.getDocumentID()).toObject(NewGameModel.class);
    }

    /**
     * Reads the profile from Firestore rather than the device cache, which may hold older values.
     */
    static UserModel user(UserModel user) {
        return Fixtures.doc("Users", user.getUid()).toObject(UserModel.class);
    }

    /**
     * Fee 10 from a balance of 100: Solo with one name takes 10 (90 left), Duo with two names
     * takes 20 (70 left), and Squad with four names takes 40 (30 left).
     */
    @Test
    public void joiningTakesFeeTimesTeamSizeAndRecordsTheTeamInOneTransaction() {
        UserModel player = Fixtures.signIn("player@mail.example", "Player", 100);
        NewGameModel solo = Fixtures.postGame(1, "Solo", 2, 10, 100);
        NewGameModel duo = Fixtures.postGame(2, "Duo", 2, 10, 100);
        NewGameModel squad = Fixtures.postGame(3, "Squad", 2, 10, 100);

        Fixtures.follow(join(solo, "P1"), MainActivity.class);
        assertEquals(90, user(player).getDepositedAmount());
        Fixtures.follow(join(duo, "P1", "P2"), MainActivity.class);
        assertEquals(70, user(player).getDepositedAmount());
        JoinMatch squadJoin = join(squad, "P1", "P2", "P3", "P4");
        assertEquals("Team entry fee : \u20B9  40", squadJoin.teamEntryFee.getText().toString());
        Fixtures.follow(squadJoin, MainActivity.class);

        assertEquals(30, user(player).getDepositedAmount());
        // Three joins give matchedPlayed 3 and myGames [1, 2, 3] in join order.
        assertEquals(3, user(player).getMatchedPlayed());
        assertEquals(Arrays.asList(1L, 2L, 3L), user(player).getMyGames());
        NewGameModel duoGame = game(duo);
        // usersList holds the user's uid once although two members joined. The game's teamSeriesNo
        // reads 2 after this first team, and the second member's code is 1B.
        assertEquals(Arrays.asList(player.getUid()), duoGame.getUsersList());
        assertEquals(2, duoGame.getTeamSeriesNo());
        JoinPlayerModel second = duoGame.getJoinPlayerModelList().get(1);
        assertEquals("P2", second.getUserName());
        assertEquals("1B", second.getTeamSeriesCode());
        assertEquals(player.getUid(), second.getUserID());
        assertEquals(4, game(squad).getJoinPlayerModelList().size());
        // The count document counts one record per join. Amounts are compared as a set because the
        // query order is not checked.
        assertEquals(Long.valueOf(3), Fixtures.doc("Transactions", "count").getLong("count"));
        QuerySnapshot records = Fixtures.query(Fixtures.db().collection("Transactions").whereEqualTo("userID", player.getUid()));
        Set<Long> amounts = new HashSet<>();
        for (DocumentSnapshot record : records.getDocuments()) {
            amounts.add(record.getLong("amount"));
        }
        assertEquals(new HashSet<>(Arrays.asList(10L, 20L, 40L)), amounts);
    }

    /**
     * A balance of 25 is below the Squad team fee of 10 × 4 = 40, so the action reads ADD MONEY
     * and opens WalletActivity instead of joining.
     */
    @Test
    public void joinRefusesLowBalanceEmptyNameSecondJoinAndFullRoom() {
        UserModel player = Fixtures.signIn("player@mail.example", "Player", 25);
        NewGameModel squad = Fixtures.postGame(1, "Squad", 2, 10, 100);
        JoinMatch poor = joinScreen(squad);
        assertEquals("ADD MONEY", poor.action.getText().toString());
        click(poor.action);
        Fixtures.follow(poor, WalletActivity.class);

        // With no name typed, the first field shows field_required and nothing is charged; the
        // balance stays 25.
        NewGameModel solo = Fixtures.postGame(2, "Solo", 2, 10, 100);
        JoinMatch noName = join(solo);
        assertEquals(noName.getString(R.string.field_required), noName.editText.getError().toString());
        assertEquals(25, user(player).getDepositedAmount());

        // The first join succeeds. The second join with the same account only toasts, and the game
        // keeps a single player.
        Fixtures.follow(join(solo, "P1"), MainActivity.class);
        join(solo, "P1");
        assertEquals("You are already joined in the game", ShadowToast.getTextOfLatestToast());
        assertEquals(1, game(solo).getJoinPlayerModelList().size());

        // Game 3 has fee 1 and room 1. The other user takes the only spot, so the late user sees
        // ALL SLOTS BOOKED, and tapping returns to MainActivity without adding a player.
        NewGameModel full = Fixtures.postGame(3, "Solo", 2, 1, 1);
        Fixtures.signIn("other@mail.example", "Other", 50);
        Fixtures.follow(join(full, "O1"), MainActivity.class);
        UserModel lateUser = Fixtures.signIn("late@mail.example", "Late", 50);
        JoinMatch late = joinScreen(full);
        assertEquals("ALL SLOTS BOOKED", late.action.getText().toString());
        click(late.action);
        Fixtures.follow(late, MainActivity.class);
        assertEquals(1, game(full).getJoinPlayerModelList().size());

        // A Squad team of four needs four spots, but this room holds two, so nothing is written
        // and the player list stays absent.
        NewGameModel small = Fixtures.postGame(4, "Squad", 2, 1, 2);
        join(small, "L1", "L2", "L3", "L4");
        assertNull(game(small).getJoinPlayerModelList());
        // The balance is spent elsewhere while this screen is open.
        NewGameModel next = Fixtures.postGame(5, "Solo", 2, 10, 100);
        JoinMatch stale = joinScreen(next);
        // The balance is set to 0 in Firestore after the screen has loaded. The fee of 10 is then
        // refused: the game gets no player and the stored balance stays 0, not negative.
        Fixtures.db().collection("Users").document(lateUser.getUid()).update(Collections.singletonMap("depositedAmount", 0L));
        join(stale, "L1");
        assertNull(game(next).getJoinPlayerModelList());
        assertEquals(0, user(lateUser).getDepositedAmount());

        // After the game is deleted, the open screen keeps its JOIN NOW label and does not crash.
        Fixtures.db().collection("Games").document(next.getDocumentID()).delete();
        Fixtures.idle();
        assertEquals("JOIN NOW", stale.action.getText().toString());
    }

    /**
     * Looks up R.id.recyclerView in the fragment's view, so the page must already have created its
     * view.
     */
    static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void livePageShowsRoomCredentialsOnlyToJoinedPlayersAndCopiesThem() {
        Fixtures.signIn("player@mail.example", "Player", 50);
        NewGameModel joined = Fixtures.postGame(1, "Solo", 2, 10, 100);
        Fixtures.postGame(2, "Solo", 1, 10, 100);
        MainActivity main = Fixtures.follow(join(joined, "P1"), MainActivity.class);
        // Setting gameStatus to 1 moves the joined game from upcoming to live, next to game 2,
        // which was posted as live.
        Fixtures.db().collection("Games").document(joined.getDocumentID())
                .update(Collections.singletonMap("gameStatus", 1));
        Fixtures.idle();

        // Row 0 is game 2, which the user did not join, so its credentials stay hidden. Row 1 is
        // the joined game and shows the room id and password the fixture seeds for game 1.
        RecyclerView live = list(pagerPage(main, HomeLiveFragment.class));
        assertEquals(2, live.getAdapter().getItemCount());
        assertEquals(View.GONE, row(live, 0).findViewById(R.id.credentialsLayout).getVisibility());
        View mine = row(live, 1);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.credentialsLayout).getVisibility());
        assertEquals("room-1", text(mine, R.id.roomID));
        click(mine.findViewById(R.id.roomPasswordCopy));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("pass-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Builds one player entry as the admin records it: uid, display name, team code such as "1A",
     * kill count and winner flag.
     */
    static JoinPlayerModel player(String uid, String name, String team, long kills, boolean winner) {
        JoinPlayerModel player = new JoinPlayerModel();
        player.setUserID(uid);
        player.setUserName(name);
        player.setTeamSeriesCode(team);
        player.setNumberOfKills(kills);
        player.setWinnerwinnerChickenDinner(winner);
        return player;
    }

    /** A played game with its players and results, as the admin leaves it. */
    static NewGameModel played(long gameID, String type, List<JoinPlayerModel> players) {
        NewGameModel game = Fixtures.postGame(gameID, type, 3, 10, 100);
        List<String> users = new ArrayList<>();
        for (JoinPlayerModel player : players) {
            users.add(player.getUserID());
        }
        Map<String, Object> data = new HashMap<>();
        data.put("joinPlayerModelList", players);
        data.put("usersList", users);
        Fixtures.db().collection("Games").document(game.getDocumentID()).update(data);
        return game;
    }

    static List<String> cells(TableLayout table, int row) {
        // The results table's first child holds an inner TableLayout as its own first child, and
        // rows are read from that inner table. Each cell of the row must be a TextView.
        TableLayout inner = (TableLayout) ((ViewGroup) table.getChildAt(0)).getChildAt(0);
        TableRow tableRow = (TableRow) inner.getChildAt(row);
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < tableRow.getChildCount(); i++) {
            cells.add(((TextView) tableRow.getChildAt(i)).getText().toString());
        }
        return cells;
    }

    /**
     * In a Duo game, the user (3 kills, winner) and a rival (2 kills) play. The winners table has
     * two rows with the user's entry at row 1, marked by "*", scoring 115. The all-players table
     * lists the rival first with 10, then the user with 115.
     */
    @Test
    public void resultsShowWinnersAndAllPlayersWithWinningsMarkingTheUsersRows() {
        UserModel me = Fixtures.signIn("player@mail.example", "Player", 0);
        played(7, "Duo", Arrays.asList(player(me.getUid(), "Me", "1A", 3, true), player("other", "Rival", "2A", 2, false)));
        MainActivity main = Fixtures.start(MainActivity.class);
        RecyclerView results = list(pagerPage(main, HomeResultsFragment.class));
        click(row(results, 0));
        ResultsDetailsActivity details = Fixtures.follow(main, ResultsDetailsActivity.class);

        assertEquals(Arrays.asList("1", "Me (1A )*", "3", "115"), cells(details.tableLayout, 1));
        assertEquals(2, ((ViewGroup) ((ViewGroup) details.tableLayout.getChildAt(0)).getChildAt(0)).getChildCount());
        assertEquals(Arrays.asList("1", "Rival (2A )", "2", "10"), cells(details.tableLayout2, 1));
        assertEquals(Arrays.asList("2", "Me (1A )*", "3", "115"), cells(details.tableLayout2, 2));
        assertEquals(View.GONE, details.nodataChickenDinner.getVisibility());
        assertEquals(View.GONE, details.nodataChickenDinner2.getVisibility());

        // A played game with no players shows both no-data views.
        NewGameModel empty = played(8, "Solo", new ArrayList<JoinPlayerModel>());
        Intent intent = new Intent(main, ResultsDetailsActivity.class).putExtra("docID", empty.getDocumentID());
        details = Fixtures.start(ResultsDetailsActivity.class, intent);
        assertEquals(View.VISIBLE, details.nodataChickenDinner.getVisibility());
        assertEquals(View.VISIBLE, details.nodataChickenDinner2.getVisibility());
    }

    /**
     * The user joins game 1 but not game 2, and appears only in played game 3, not game 4. Each
     * contest page therefore lists exactly one game.
     */
    @Test
    public void myContestsListOnlyTheGamesTheUserJoined() {
        UserModel me = Fixtures.signIn("player@mail.example", "Player", 50);
        NewGameModel upcoming = Fixtures.postGame(1, "Solo", 2, 10, 100);
        Fixtures.postGame(2, "Solo", 2, 10, 100);
        played(3, "Solo", Arrays.asList(player(me.getUid(), "Me", "1A", 0, false)));
        played(4, "Solo", Arrays.asList(player("other", "Rival", "1A", 0, false)));
        MainActivity main = Fixtures.follow(join(upcoming, "P1"), MainActivity.class);
        click(main.myContestTab);

        assertEquals(1, list(pagerPage(main, MyContestupcomingFragment.class)).getAdapter().getItemCount());
        RecyclerView played = list(pagerPage(main, MyContestPlayedFragment.class));
        assertEquals(1, played.getAdapter().getItemCount());
        assertEquals("Solo - Match #3", text(row(played, 0), R.id.title));
    }

    /** Posts one message and gives the one notification it shows. */
    static Notification notify(Utilities.FirebaseMessagingService service, RemoteMessage message) {
        // Clearing earlier notifications first makes the count reflect only this message. Exactly
        // one notification must be posted, and its content intent must target MainActivity.
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        service.onMessageReceived(message);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        return posted.get(0);
    }

    @Test
    public void pushMessageBecomesANotificationOpeningTheMainScreen() {
        // The first message has no data map. The second carries an imageURL entry and must still
        // yield a single notification that keeps its body text.
        Utilities.FirebaseMessagingService service =
                Robolectric.buildService(Utilities.FirebaseMessagingService.class).create().get();
        Notification plain = notify(service, new RemoteMessage(null, "New match", "Squad at 9"));
        assertEquals("New match", shadowOf(plain).getContentTitle().toString());
        Map<String, String> withImage = Collections.singletonMap("imageURL", "https://img.example/banner.png");
        Notification image = notify(service, new RemoteMessage(withImage, "Results", "Match #7"));
        assertEquals("Match #7", shadowOf(image).getContentText().toString());
    }
}
