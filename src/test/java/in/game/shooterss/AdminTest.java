/*
 * Runs the admin side of the app. dashboard signs in the admin account and follows the main
 * screen's dashboard entry, and each test then drives one screen the dashboard opens, seeding and
 * reading Firestore through Fixtures. Local helpers write withdrawals and users directly, and
 * positive with latestAlert confirms the most recent alert. The tests cover opening screens,
 * posting and updating games, paying withdrawals, listing users and transactions, switching the
 * payment gateway, exporting users to a spreadsheet, and settling a match result with its credits.
 */
package in.game.shooterss;

import static in.game.shooterss.Fixtures.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Models.GateWayModel;
import Models.JoinPlayerModel;
import Models.NewGameModel;
import Models.UserModel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jxl.Sheet;
import jxl.Workbook;

/**
 * Jobs 19 to 27, run as an admin: the dashboard and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {

    /** Signs the admin in and opens the dashboard from the main screen's admin entry. */
    static AdminDashBoardActivity dashboard() {
        // The ADMIN account is the one for which MainActivity shows adminDashboard, so the click
        // below has a visible target.
        Fixtures.signIn(Fixtures.ADMIN, "Admin", 0);
        MainActivity main = Fixtures.start(MainActivity.class);
        click(main.adminDashboard);
        return Fixtures.follow(main, AdminDashBoardActivity.class);
    }

    static void positive(AlertDialog dialog) {
        // The click goes through Fixtures.click, which drains the main looper, so any write the
        // button starts has finished before the caller asserts.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static AlertDialog latestAlert() {
        // The cast expects a framework AlertDialog; the gateway test's support-library chooser is
        // fetched through ShadowDialog instead.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void dashboardButtonsOpenTheirScreens() {
        AdminDashBoardActivity dashboard = dashboard();
        // The two arrays pair by index, so button i must open screens[i]; follow fails if a click
        // opens a different activity or none at all.
        Button[] buttons = {dashboard.addNewGame, dashboard.showAllGames, dashboard.withdraw, dashboard.allUsers,
                dashboard.allTransactions};
        Class<?>[] screens = {AdminNewGameActivity.class, AdminShowAllGamesActivity.class,
                AdminWithdrawlRequestsActivity.class, AdminAllUsersActivity.class, AdminAllTransactionsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            // follow consumes the started intent, so each pass sees only the activity opened by
            // its own click.
            Fixtures.follow(dashboard, screens[i].asSubclass(Activity.class));
        }
    }

    static AdminNewGameActivity fillForm(AdminNewGameActivity form, String fee, String status) {
        form.gameType.setSelection(form.gameTypeAdapter.getPosition("Squad"));
        form.gamestatus.setSelection(form.gameStatusAdapter.getPosition(status));
        form.entryfee.setText(fee);
        form.perkill.setText("5");
        form.roomSize.setText("100");
        form.winprize.setText("500");
        // The start time is typed in directly, bypassing the pickers, in the same format the
        // pickers produce in the test below.
        form.gameStartingTimeEdit.setText("20/12/2026 09:30:00 PM");
        // Returning the same form lets one screen be refilled after a rejected submit.
        click(form.uploadGame);
        return form;
    }

    @Test
    public void postingAGameChecksTheFormAndNumbersGamesFromTheCounter() {
        AdminDashBoardActivity dashboard = dashboard();
        click(dashboard.addNewGame);
        AdminNewGameActivity form = Fixtures.follow(dashboard, AdminNewGameActivity.class);

        click(form.gameStartingTime);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so the 11 passed here shows as 12 in the text asserted
        // below.
        date.updateDate(2026, 11, 20);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 21:30 on the 24-hour clock appears as 09:30:00 PM, so the field uses a 12-hour format
        // with seconds and an AM/PM marker.
        time.updateTime(21, 30);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("20/12/2026 09:30:00 PM", form.gameStartingTimeEdit.getText().toString());

        fillForm(form, "", "Upcoming");
        assertNotNull(form.entryfee.getError());
        fillForm(form, "10", "Live");
        // A Live status with no room ID is refused on roomID, and the counter document still does
        // not exist, so neither rejected submit wrote anything.
        assertNotNull(form.roomID.getError());
        assertFalse(Fixtures.doc("Games", "count").exists());

        fillForm(form, "10", "Upcoming");
        // A valid submit shows a confirmation alert, and the write and the form's finish follow
        // its positive button.
        positive(latestAlert());
        assertTrue(form.isFinishing());
        click(dashboard.addNewGame);
        fillForm(Fixtures.follow(dashboard, AdminNewGameActivity.class), "20", "Upcoming");
        positive(latestAlert());

        RecyclerView games = ((AdminShowAllGamesActivity) Fixtures.start(AdminShowAllGamesActivity.class)).recyclerView;
        assertEquals(2, games.getAdapter().getItemCount());
        NewGameModel newest = Fixtures.query(Fixtures.db().collection("Games").whereEqualTo("gameID", 2))
                .getDocuments().get(0).toObject(NewGameModel.class);
        assertEquals(20, newest.getEntryFee());
        assertEquals("Squad", newest.getGameType());
        assertEquals(2, newest.getGameStatus());
        // The second upload got gameID 2 from the counter, which now holds 2. Upcoming is stored
        // as status 2, and teamSeriesNo starts at 1.
        assertEquals(1, newest.getTeamSeriesNo());
        assertEquals(Long.valueOf(2), Fixtures.doc("Games", "count").getLong("gameCount"));
    }

    @Test
    public void allGamesRowOffersUpdateThroughTheFormAndDelete() {
        AdminDashBoardActivity dashboard = dashboard();
        NewGameModel first = Fixtures.postGame(1, "Solo", 2, 10, 100);
        NewGameModel second = Fixtures.postGame(2, "Duo", 2, 10, 100);
        // Seeds the counter for the two seeded games, since postGame writes only the game
        // documents.
        Fixtures.db().collection("Games").document("count").set(java.util.Collections.singletonMap("gameCount", 2));
        click(dashboard.showAllGames);
        AdminShowAllGamesActivity all = Fixtures.follow(dashboard, AdminShowAllGamesActivity.class);
        assertEquals(2, all.recyclerView.getAdapter().getItemCount());

        // Row 0 holds the game with ID 2, as the toolbar title below confirms.
        click(PlayerGamesTest.row(all.recyclerView, 0));
        positive(latestAlert());
        AdminNewGameActivity form = Fixtures.follow(all, AdminNewGameActivity.class);
        // The form opens in update mode, titled with the game's ID and prefilled from the stored
        // game, so gameType shows Duo.
        assertEquals("Update #2", form.toolbarTitle.getText().toString());
        assertEquals("Duo", form.gameType.getSelectedItem().toString());
        form.entryfee.setText("25");
        click(form.uploadGame);
        positive(latestAlert());
        NewGameModel updated = PlayerGamesTest.game(second);
        assertEquals(25, updated.getEntryFee());
        assertEquals(2, updated.getGameID());
        // Both gameID and documentID are unchanged, so the update rewrote the same document
        // instead of posting a new game.
        assertEquals(second.getDocumentID(), updated.getDocumentID());

        // Deleted while its form is open: saving writes the game back instead of failing.
        click(PlayerGamesTest.row(all.recyclerView, 0));
        positive(latestAlert());
        form = Fixtures.follow(all, AdminNewGameActivity.class);
        Fixtures.db().collection("Games").document(second.getDocumentID()).delete();
        // Idle lets the delete's callbacks run before the form is saved.
        Fixtures.idle();
        click(form.uploadGame);
        positive(latestAlert());
        assertEquals(2, PlayerGamesTest.game(second).getGameID());

        click(PlayerGamesTest.row(all.recyclerView, 1));
        // The neutral button of the row's alert deletes. Row 1 is the first game, and only that
        // document is removed.
        click(latestAlert().getButton(DialogInterface.BUTTON_NEUTRAL));
        assertFalse(Fixtures.doc("Games", first.getDocumentID()).exists());
        assertTrue(Fixtures.doc("Games", second.getDocumentID()).exists());
    }

    /**
     * Writes a Withdrawals document keyed by its own docID, with amount 60 and the given status.
     * time becomes timeStamp, which sets the request list's order.
     */
    static String withdrawal(String uid, String mobile, int status, long time) {
        String docID = Fixtures.db().collection("Withdrawals").document().getId();
        Map<String, Object> fields = new HashMap<>();
        fields.put("docID", docID);
        fields.put("UID", uid);
        fields.put("amount", 60);
        fields.put("payMobileNumber", mobile);
        fields.put("payUserName", "Payee " + mobile);
        fields.put("paymentMode", WithdrawalActivity.PHONEPE);
        fields.put("status", status);
        fields.put("timeStamp", new Date(time));
        Fixtures.db().collection("Withdrawals").document(docID).set(fields);
        return docID;
    }

    @Test
    public void withdrawalRequestsListPendingOnesWithWhereToPayAndYesCompletesOne() {
        AdminDashBoardActivity dashboard = dashboard();
        withdrawal("u1", "9000000011", 2, 1000);
        String newest = withdrawal("u2", "9000000022", 2, 2000);
        withdrawal("u3", "9000000033", 1, 3000);
        click(dashboard.withdraw);
        AdminWithdrawlRequestsActivity requests = Fixtures.follow(dashboard, AdminWithdrawlRequestsActivity.class);
        // Only the two status-2 requests are listed, so u3's status 1 is left out. Row 0 is the
        // one with the later timeStamp, 2000 against 1000.
        assertEquals(2, requests.recyclerView.getAdapter().getItemCount());
        View row = PlayerGamesTest.row(requests.recyclerView, 0);
        // The description joins the mobile number, the payee name and the payment mode's display
        // name.
        assertEquals("Pay to 9000000022 (Payee 9000000022) by PhonePe", PlayerGamesTest.text(row, R.id.description));

        click(row);
        positive(latestAlert());
        // Confirming sets status to 1 and the list drops to one row, so status 1 marks a paid
        // request and 2 a pending one.
        assertEquals(Long.valueOf(1), Fixtures.doc("Withdrawals", newest).getLong("status"));
        assertEquals(1, requests.recyclerView.getAdapter().getItemCount());
    }

    /**
     * Writes a Users document keyed by name with a balance of 5; time becomes timeStamp, which
     * sets the user list's order.
     */
    static void user(String name, long time) {
        Map<String, Object> profile = new HashMap<>();
        profile.put("uid", name);
        profile.put("userName", name);
        profile.put("depositedAmount", 5);
        profile.put("timeStamp", new Date(time));
        Fixtures.db().collection("Users").document(name).set(profile);
    }

    @Test
    public void allUsersAndAllTransactionsListNewestFirst() {
        AdminDashBoardActivity dashboard = dashboard();
        user("Older", 1000);
        user("Newer", 2000);
        click(dashboard.allUsers);
        AdminAllUsersActivity users = Fixtures.follow(dashboard, AdminAllUsersActivity.class);
        // Three users are listed: the signed-in admin plus the two seeded ones. The oldest, Older
        // at 1000, is last at index 2, and its balance shows 5 after the currency prefix.
        assertEquals(3, users.recyclerView.getAdapter().getItemCount());
        assertEquals("Older", PlayerGamesTest.text(PlayerGamesTest.row(users.recyclerView, 2), R.id.username));
        assertEquals("\u20b9 5", PlayerGamesTest.text(PlayerGamesTest.row(users.recyclerView, 2), R.id.balance));

        UserModel older = new UserModel();
        older.setUid("Older");
        WalletTest.record(older, "Joined in Match #1", 1000);
        UserModel newer = new UserModel();
        newer.setUid("Newer");
        WalletTest.record(newer, "Money added to wallet", 2000);
        // Seeds the Transactions counter next to the two records that WalletTest.record writes.
        Fixtures.db().collection("Transactions").document("count").set(java.util.Collections.singletonMap("count", 2));
        click(dashboard.allTransactions);
        AdminAllTransactionsActivity transactions = Fixtures.follow(dashboard, AdminAllTransactionsActivity.class);
        assertEquals(2, transactions.recyclerView.getAdapter().getItemCount());
        // Row 0 is the record stamped 2000, so transactions are also listed newest first.
        assertTrue(PlayerGamesTest.text(PlayerGamesTest.row(transactions.recyclerView, 0), R.id.description)
                .startsWith("Money added to wallet"));
    }

    @Test
    public void changingTheGatewayWritesBothDocumentsAndPaytmPaysTheChosenOne() {
        WalletTest.gateways(true);
        AdminDashBoardActivity dashboard = dashboard();
        click(dashboard.changeGateway);
        android.support.v7.app.AlertDialog chooser = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // After WalletTest.gateways(true), the chooser lists two accounts, and item 1 shows a
        // mobile number.
        assertEquals(2, chooser.getListView().getAdapter().getCount());
        assertEquals("9000000002", chooser.getListView().getAdapter().getItem(1).toString());
        // Change without a tap keeps the pre-checked first account, and the chooser stays closed.
        click(chooser.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Fixtures.doc("PaytmGateWay", "gateway").toObject(GateWayModel.class).isActivate());
        assertSame(chooser, ShadowDialog.getLatestDialog());

        click(dashboard.changeGateway);
        chooser = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The click at position 1 selects the second account before Change is pressed.
        chooser.getListView().performItemClick(null, 1, 1);
        click(chooser.getButton(DialogInterface.BUTTON_POSITIVE));

        assertFalse(Fixtures.doc("PaytmGateWay", "gateway").toObject(GateWayModel.class).isActivate());
        // Choosing the second account turns its activate flag on and the first one's off, so of
        // the two documents only gateway2 is active.
        assertTrue(Fixtures.doc("PaytmGateWay", "gateway2").toObject(GateWayModel.class).isActivate());
        Intent pay = new Intent(dashboard, PaytmActivity.class).putExtra("amount", 20L);
        PaytmActivity paytm = Fixtures.start(PaytmActivity.class, pay);
        // The payment screen's message ends with the active account's number, so it reads gateway2
        // and not gateway.
        assertTrue(paytm.message.getText().toString().endsWith("into 9000000002"));
    }

    @Test
    public void exportWritesTheUsersSpreadsheetAndOffersToViewIt() throws Exception {
        AdminDashBoardActivity dashboard = dashboard();
        user("Second", 1000);
        dashboard.generateExcel.performClick();
        // The permission result is delivered by hand with request code 1 and empty arrays, and
        // idle then lets the export finish.
        dashboard.onRequestPermissionsResult(1, new String[0], new int[0]);
        Fixtures.idle();

        File file = new File(Environment.getExternalStorageDirectory(), "Shooters_UserData.xls");
        Sheet sheet = Workbook.getWorkbook(file).getSheet(0);
        assertEquals("UserName", sheet.getCell(0, 0).getContents());
        assertEquals("Balance", sheet.getCell(3, 0).getContents());
        // There are three rows: the header plus the admin and Second. Column 3 of the header is
        // Balance.
        assertEquals(3, sheet.getRows());
        Intent view = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The written file is then offered through an ACTION_VIEW intent whose URI ends in the
        // file's name.
        assertEquals(file.getName(), view.getData().getLastPathSegment());
        // One export per tap: the permission answer's fetch and a later profile change add none.
        user("Third", 2000);
        Fixtures.idle();
        for (Intent next; (next = shadowOf(dashboard).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_VIEW, next.getAction());
        }
    }

    @Test
    public void settlingAResultUpdatesThePlayerAndCreditsTheUser() {
        // The player starts with a balance of 10, the base of every sum below.
        UserModel player = Fixtures.signIn("player@mail.example", "Player", 10);
        NewGameModel game = PlayerGamesTest.played(9, "Solo",
                Arrays.asList(PlayerGamesTest.player(player.getUid(), "P1", "1A", 0, false)));
        AdminDashBoardActivity dashboard = dashboard();
        Intent intent = new Intent(dashboard, ResultsDetailsActivity.class).putExtra("docID", game.getDocumentID());
        ResultsDetailsActivity results = Fixtures.start(ResultsDetailsActivity.class, intent);
        // For an admin, column 4 of the first data row in tableLayout2 is the Edit cell.
        assertEquals("Edit", PlayerGamesTest.cells(results.tableLayout2, 1).get(4));
        // The editable rows sit in a TableLayout nested in tableLayout2's first child, and child 1
        // of it opens the edit dialog.
        TableLayout inner = (TableLayout) ((ViewGroup) results.tableLayout2.getChildAt(0)).getChildAt(0);

        click(inner.getChildAt(1));
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText kills = edit.findViewById(R.id.kills);
        kills.setText("");
        click(edit.findViewById(R.id.add));
        // An empty kills field is refused with an error, and the balance is still 10, so nothing
        // was credited.
        assertNotNull(kills.getError());
        assertEquals(10, PlayerGamesTest.user(player).getDepositedAmount());

        kills.setText("4");
        ((RadioGroup) edit.findViewById(R.id.dinnerRadioGroup)).check(R.id.yes);
        click(edit.findViewById(R.id.add));

        JoinPlayerModel settled = PlayerGamesTest.game(game).getJoinPlayerModelList().get(0);
        assertEquals(4, settled.getNumberOfKills());
        assertTrue(settled.isWinnerwinnerChickenDinner());
        UserModel credited = PlayerGamesTest.user(player);
        // The credit is 100 for the win plus 5 per kill for 4 kills, 120 in all, so the balance
        // goes from 10 to 130 and wonAmount is 120.
        assertEquals(10 + 100 + 5 * 4, credited.getDepositedAmount());
        assertEquals(100 + 5 * 4, credited.getWonAmount());
        assertEquals(4, credited.getTotalKills());
        // The results table's first data row now shows the player, 4 kills and the 120 total.
        assertEquals(Arrays.asList("1", "P1", "4", "120"), PlayerGamesTest.cells(results.tableLayout, 1));

        // Saving again replaces the earlier credit instead of adding to it.
        inner = (TableLayout) ((ViewGroup) results.tableLayout2.getChildAt(0)).getChildAt(0);
        click(inner.getChildAt(1));
        edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.kills)).setText("2");
        ((RadioGroup) edit.findViewById(R.id.dinnerRadioGroup)).check(R.id.no);
        click(edit.findViewById(R.id.add));
        credited = PlayerGamesTest.user(player);
        // With 2 kills and no win the credit is 5 * 2 = 10, so the balance is 10 + 10 = 20, not
        // 130 + 10; the earlier 120 was taken back.
        assertEquals(10 + 5 * 2, credited.getDepositedAmount());
        assertEquals(5 * 2, credited.getWonAmount());
        assertEquals(2, credited.getTotalKills());
    }
}
