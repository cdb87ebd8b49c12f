/*
 * Robolectric tests for WalletActivity and the screens it opens: the ADD MONEY tab leading to
 * PaytmActivity, the withdraw tab leading to WithdrawalActivity, and the transactions tab. Helpers
 * find a tab fragment, seed two PaytmGateWay documents with exactly one active, read the stored
 * balance and query a user's records. Tests check what the screens show and what is stored: the
 * balance in Users, records in Transactions or Withdrawals, and each collection's count document.
 */
package in.game.shooterss;

import static in.game.shooterss.Fixtures.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Fragments.WalletAddMoneyFragment;
import Fragments.WalletTransactionFragment;
import Fragments.WalletWithdrawFragment;
import Models.GateWayModel;
import Models.TransactionModel;
import Models.UserModel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Jobs 14 to 17: the wallet, adding money through Paytm, withdrawing and the transactions list.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Searches the activity's own fragment manager, not a child manager, for the first fragment of
     * the given class, and fails with AssertionError if none exists.
     */
    static <T extends Fragment> T tab(WalletActivity wallet, Class<T> type) {
        for (Fragment fragment : wallet.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The two flags are always opposite: true makes "gateway" the active one, and false makes
     * "gateway2" active.
     */
    static void gateways(boolean firstActive) {
        GateWayModel first = new GateWayModel();
        first.setAccount("9000000001");
        first.setActivate(firstActive);
        GateWayModel second = new GateWayModel();
        second.setAccount("9000000002");
        second.setActivate(!firstActive);
        Fixtures.db().collection("PaytmGateWay").document("gateway").set(first);
        Fixtures.db().collection("PaytmGateWay").document("gateway2").set(second);
    }

    /**
     * Reads the balance from Firestore rather than the cache. This matters in the withdrawal test,
     * where the cache still holds the old amount.
     */
    static long balance(UserModel user) {
        return Fixtures.doc("Users", user.getUid()).toObject(UserModel.class).getDepositedAmount();
    }

    /**
     * The user field name differs per collection: Transactions uses "userID", and Withdrawals uses
     * "UID".
     */
    static QuerySnapshot records(String collection, UserModel user, String userField) {
        return Fixtures.query(Fixtures.db().collection(collection).whereEqualTo(userField, user.getUid()));
    }

    @Test
    public void walletShowsTheBalancesAndThreeTabs() {
        Fixtures.signIn("player@mail.example", "Player", 75);
        WalletActivity wallet = Fixtures.start(WalletActivity.class);

        assertEquals("\u20b9 75", wallet.balance.getText().toString());
        assertEquals("Deposited : 75", wallet.balanceDeposited.getText().toString());
        assertEquals("Winning : 0", wallet.balanceWon.getText().toString());
        assertEquals(3, wallet.tabLayout.getTabCount());
        assertEquals("WITHDRAW", wallet.tabLayout.getTabAt(1).getText().toString());
    }

    /** Types an amount on the ADD MONEY tab and taps it; gives the PaytmActivity it opened, if any. */
    static PaytmActivity addMoney(WalletActivity wallet, String amount) {
        View page = tab(wallet, WalletAddMoneyFragment.class).getView();
        EditText amountField = page.findViewById(R.id.balance);
        amountField.setText(amount);
        click(page.findViewById(R.id.addMoney));
        if (shadowOf(wallet).peekNextStartedActivity() == null) {
            return null;
        }
        return Fixtures.follow(wallet, PaytmActivity.class);
    }

    @Test
    public void addMoneyRefusesUnderTwentyAndTheUnpaidAnswerCreditsNothing() {
        UserModel user = Fixtures.signIn("player@mail.example", "Player", 10);
        gateways(false);
        WalletActivity wallet = Fixtures.start(WalletActivity.class);

        // An empty amount and 19 are both below the minimum of 20, so neither opens PaytmActivity.
        assertNull(addMoney(wallet, ""));
        assertNull(addMoney(wallet, "19"));
        assertEquals("Minimum recharge should be 20 ", ShadowToast.getTextOfLatestToast());

        // With the second gateway active, 20 opens PaytmActivity. It then ends with a "Payment not
        // completed" toast and finishes, leaving the balance at 10 and writing no record.
        PaytmActivity paytm = addMoney(wallet, "20");
        assertEquals(20, paytm.amount);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Payment not completed"));
        assertTrue(paytm.isFinishing());
        assertEquals(10, balance(user));
        assertEquals(0, records("Transactions", user, "userID").size());
    }

    @Test
    public void paidAnswerCreditsTheWalletAndWritesTheRecord() {
        UserModel user = Fixtures.signIn("player@mail.example", "Player", 10);
        gateways(true);
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        PaytmActivity paytm = addMoney(Fixtures.start(WalletActivity.class), "50");

        // The payment callback gets status success, an amount of "50.00" as a decimal string, the
        // order id and a merchant id equal to the active gateway's account.
        Bundle paid = new Bundle();
        paid.putString("STATUS", PaytmActivity.TXN_SUCCESS);
        paid.putString("TXNAMOUNT", "50.00");
        paid.putString("ORDERID", "order-1");
        paid.putString("MID", "9000000001");
        paytm.onTransactionResponse(paid);
        Fixtures.idle();

        // The balance becomes 10 + 50 = 60. The order id becomes the Transactions document id,
        // with amount 50 and status COMPLETED, and the count document reads 1.
        assertEquals(60, balance(user));
        TransactionModel record = Fixtures.doc("Transactions", "order-1").toObject(TransactionModel.class);
        assertEquals(50, record.getAmount());
        assertEquals(new Utilities.FirebaseUtility(paytm).COMPLETED, record.getStatus());
        assertEquals(Long.valueOf(1), Fixtures.doc("Transactions", "count").getLong("count"));
        assertTrue(paytm.isFinishing());
        assertEquals("\u20b9 60", Fixtures.start(WalletActivity.class).balance.getText().toString());
    }

    @Test
    public void paytmWithoutAnActiveGatewaySaysSoAndFinishes() {
        // No gateway documents are seeded here, so PaytmActivity toasts that none is available and
        // finishes.
        Fixtures.signIn("player@mail.example", "Player", 10);
        PaytmActivity paytm = addMoney(Fixtures.start(WalletActivity.class), "20");
        assertEquals("No payment gateway is available now", ShadowToast.getTextOfLatestToast());
        assertTrue(paytm.isFinishing());
    }

    static WithdrawalActivity withdrawal(WalletActivity wallet, int row) {
        View page = tab(wallet, WalletWithdrawFragment.class).getView();
        // Rows 0, 1 and 2 tap the Paytm, GPay and PhonePe buttons. Any other row index throws
        // ArrayIndexOutOfBoundsException.
        click(page.findViewById(new int[]{R.id.paytm, R.id.gPay, R.id.phonePe}[row]));
        return Fixtures.follow(wallet, WithdrawalActivity.class);
    }

    static void request(WithdrawalActivity screen, String mobile, String amount, String name) {
        screen.mobile.setText(mobile);
        screen.amount.setText(amount);
        screen.name.setText(name);
        click(screen.draw);
    }

    @Test
    public void withdrawalChecksTheFormThenTakesTheAmountAndWritesAPendingRequest() {
        UserModel user = Fixtures.signIn("player@mail.example", "Player", 80);
        WalletActivity wallet = Fixtures.start(WalletActivity.class);
        assertEquals("Payment Mode ---Paytm", withdrawal(wallet, 0).title.getText().toString());
        assertEquals("Payment Mode ---PhonePe", withdrawal(wallet, 2).title.getText().toString());
        WithdrawalActivity screen = withdrawal(wallet, 1);
        assertEquals("Payment Mode ---GPAY", screen.title.getText().toString());

        // A five-digit mobile, an amount of 40, and an empty name each get a field error. An
        // amount of 90 exceeds the balance of 80, so it only toasts and opens no dialog.
        request(screen, "98765", "60", "Player");
        assertNotNull(screen.mobile.getError());
        request(screen, "9876543210", "40", "Player");
        assertNotNull(screen.amount.getError());
        request(screen, "9876543210", "60", "");
        assertNotNull(screen.name.getError());
        request(screen, "9876543210", "90", "Player");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You do not have sufficient balance"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Confirming 60 leaves 80 − 60 = 20. It writes one pending request with amount 60 and
        // count 1, and GPay (row 1) is stored as paymentMode 2.
        request(screen, "9876543210", "60", "Player");
        click(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals(20, balance(user));
        QuerySnapshot requests = records("Withdrawals", user, "UID");
        assertEquals(1, requests.size());
        DocumentSnapshot request = requests.getDocuments().get(0);
        assertEquals(Long.valueOf(new Utilities.FirebaseUtility(screen).PENDING), request.getLong("status"));
        assertEquals(Long.valueOf(2), request.getLong("paymentMode"));
        assertEquals(Long.valueOf(60), request.getLong("amount"));
        assertEquals(Long.valueOf(1), Fixtures.doc("Withdrawals", "count").getLong("count"));
        assertTrue(screen.isFinishing());

        // The cached profile still says 80; the stored 20 refuses a second 60.
        request(withdrawal(wallet, 1), "9876543210", "60", "Player");
        click(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The stored balance of 20 is below 60, so the balance and the single request stay as they
        // were.
        assertEquals(20, balance(user));
        assertEquals(1, records("Withdrawals", user, "UID").size());
    }

    /**
     * Writes a raw record to an auto-id document, with a fixed amount of 10 and the timestamp as a
     * Date built from epoch milliseconds.
     */
    static void record(UserModel user, String description, long time) {
        Map<String, Object> record = new HashMap<>();
        record.put("userID", user.getUid());
        record.put("description", description);
        record.put("amount", 10);
        record.put("timeStamp", new Date(time));
        Fixtures.db().collection("Transactions").document().set(record);
    }

    @Test
    public void transactionsTabListsTheUsersRecordsNewestFirstOrTheEmptyView() {
        UserModel user = Fixtures.signIn("player@mail.example", "Player", 0);
        WalletActivity wallet = Fixtures.start(WalletActivity.class);
        // Selecting tab 2 and idling lets the pager create the transactions fragment before tab
        // searches for it.
        wallet.viewPager.setCurrentItem(2);
        Fixtures.idle();
        View page = tab(wallet, WalletTransactionFragment.class).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.noItemsLayout).getVisibility());

        // Two records belong to the first user and one to another. Signing in as the other user
        // after the page is open leaves the list on the first user's two records.
        record(user, "Older", 1000);
        Calendar evening = Calendar.getInstance();
        evening.set(2026, Calendar.DECEMBER, 17, 21, 45, 0);
        record(user, "Newer", evening.getTimeInMillis());
        UserModel other = Fixtures.signIn("other@mail.example", "Other", 0);
        record(other, "Not mine", 3000);
        Fixtures.idle();

        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // The newer record comes first. Its time is shown as day/month/year with a 12-hour clock
        // and AM/PM, and the empty view is hidden.
        assertEquals("Newer", PlayerGamesTest.text(PlayerGamesTest.row(list, 0), R.id.description));
        assertEquals("17/12/2026 09:45:00 PM", PlayerGamesTest.text(PlayerGamesTest.row(list, 0), R.id.date));
        assertEquals(View.GONE, page.findViewById(R.id.noItemsLayout).getVisibility());
    }
}
