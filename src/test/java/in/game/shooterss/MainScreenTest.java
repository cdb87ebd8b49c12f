/*
 * Drives MainActivity and the screens it opens as a signed-in user. page reads the fragment now in
 * the frame layout, pagerViews counts the views that the Home or My Contests pager has attached,
 * and cached reads the UserModel kept by Utility, which signIn fills. The tests check tab
 * switching, syncing of the cached profile with Firestore, the admin-only dashboard entry, the
 * profile rows, log-out, the support screen and the two web pages.
 */
package in.game.shooterss;

import static in.game.shooterss.Fixtures.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Fragments.MainHomeFragment;
import Fragments.MainMyContestFragment;
import Fragments.MainProfileFragment;
import Models.UserModel;
import Utilities.Utility;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

/**
 * Jobs 3 and 10 to 13: the main screen, the profile page and the screens its rows open, and the
 * rules page of job 4.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static Fragment page(MainActivity main) {
        // Returns null when no fragment is in the frame layout, so the instanceof checks then fail
        // rather than throw.
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** The pager of a Home or My Contests page shows its pages' views. */
    static int pagerViews(MainActivity main) {
        // Counting child views rather than adapter items means a pager with an adapter but no
        // created page views gives zero and fails the check.
        return ((ViewPager) page(main).getView().findViewById(R.id.viewpager)).getChildCount();
    }

    static UserModel cached() {
        return new Utility(RuntimeEnvironment.getApplication()).getUserModel();
    }

    @Test
    public void mainScreenOpensHomeAndSwitchesPages() {
        Fixtures.signIn("player@mail.example", "Player", 0);
        MainActivity main = Fixtures.start(MainActivity.class);
        assertTrue(page(main) instanceof MainHomeFragment);
        // The check is greater than zero rather than a fixed count, so it holds for any number of
        // pages.
        assertTrue(pagerViews(main) > 0);

        click(main.myContestTab);
        assertTrue(page(main) instanceof MainMyContestFragment);
        assertTrue(pagerViews(main) > 0);
        click(main.profileTab);
        assertTrue(page(main) instanceof MainProfileFragment);
        click(main.homeTab);
        assertTrue(page(main) instanceof MainHomeFragment);
        assertTrue(pagerViews(main) > 0);
    }

    @Test
    public void mainScreenKeepsTheCachedProfileInStepWithTheStoredOne() {
        UserModel user = Fixtures.signIn("player@mail.example", "Player", 0);
        Fixtures.start(MainActivity.class);

        Fixtures.db().collection("Users").document(user.getUid())
                .update(Collections.singletonMap("myGames", Collections.singletonList(7L)));
        Fixtures.idle();

        assertEquals(Collections.singletonList(7L), cached().getMyGames());
    }

    @Test
    public void onlyAnAdminHasTheWayIntoTheDashboard() {
        Fixtures.signIn("player@mail.example", "Player", 0);
        assertEquals(View.GONE, Fixtures.start(MainActivity.class).adminDashboard.getVisibility());

        // signIn caches a new UserModel each time, so this second start sees the admin and not the
        // player.
        Fixtures.signIn(Fixtures.ADMIN, "Admin", 0);
        MainActivity main = Fixtures.start(MainActivity.class);
        assertEquals(View.VISIBLE, main.adminDashboard.getVisibility());
        click(main.adminDashboard);
        Fixtures.follow(main, AdminDashBoardActivity.class);
    }

    @Test
    public void profilePageShowsTheUserAndItsRowsOpenTheirScreens() {
        // A balance of 120 lets the profile and statistics checks find that number in their
        // formatted text.
        UserModel user = Fixtures.signIn("player@mail.example", "Player", 120);
        MainActivity main = Fixtures.start(MainActivity.class);
        click(main.profileTab);
        assertEquals("Player", ((TextView) main.findViewById(R.id.username)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.balance)).getText().toString().contains("120"));
        assertEquals("App version 1", ((TextView) main.findViewById(R.id.appVersion)).getText().toString());

        click(main.findViewById(R.id.profileLayout));
        ProfileActivity profile = Fixtures.follow(main, ProfileActivity.class);
        assertEquals("player@mail.example", profile.email.getText().toString());
        assertEquals("9876543210", profile.mobile.getText().toString());

        click(main.findViewById(R.id.statisticesLayout));
        MyStatisticsActivity statistics = Fixtures.follow(main, MyStatisticsActivity.class);
        assertEquals("0", statistics.matchPlayed.getText().toString());
        assertTrue(statistics.balance.getText().toString().endsWith("120"));

        click(main.findViewById(R.id.mywalletLayout));
        Fixtures.follow(main, WalletActivity.class);
        click(main.findViewById(R.id.supportLayout));
        Fixtures.follow(main, SupportActivity.class);

        click(main.findViewById(R.id.shareLayout));
        // The share row starts a chooser that wraps an ACTION_SEND intent, so the inner intent is
        // read from EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The share flow must leave the cached profile as signIn set it.
        assertEquals(user.getUid(), cached().getUid());
    }

    @Test
    public void logOutAsksThenSignsOutClearsPreferencesAndOpensSignIn() {
        Fixtures.signIn("player@mail.example", "Player", 0);
        MainActivity main = Fixtures.start(MainActivity.class);
        click(main.profileTab);

        click(main.findViewById(R.id.logoutLayout));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        // Sign-out happens only after the positive button; the check above confirms the user is
        // still signed in while the dialog is open.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        Fixtures.follow(main, LoginActivity2.class);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Application here resolves to the app's own class in this package, not
        // android.app.Application, and its static sharedPreferences must be empty after log-out.
        assertTrue(Application.sharedPreferences.getAll().isEmpty());
        assertTrue(main.isFinishing());
    }

    @Test
    public void supportSendsTheMessageByEmailAndRefusesAnEmptyOne() {
        Fixtures.signIn("player@mail.example", "Player", 0);
        SupportActivity support = Fixtures.start(SupportActivity.class);

        click(support.messageOnEmail);
        // An empty message gets the field_required error and starts nothing, which the null next
        // intent confirms.
        assertEquals(support.getString(R.string.field_required), support.message.getError().toString());
        assertNull(shadowOf(support).getNextStartedActivity());

        support.message.setText("My winnings are missing");
        click(support.messageOnEmail);
        Intent email = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("My winnings are missing", email.getStringExtra(Intent.EXTRA_TEXT));

        click(support.joinGroup);
        assertEquals(Intent.ACTION_VIEW, shadowOf(support).getNextStartedActivity().getAction());
    }

    @Test
    public void rulesAndHowToPlayPagesShowTheirText() {
        // Extras 1 and 2 equal WebViewActivity.RULES and HOW_TO_PLAY, and getLastLoadData shows
        // which HTML string reached the web view.
        Intent rules = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("from", 1);
        WebViewActivity page = Fixtures.start(WebViewActivity.class, rules);
        assertEquals(page.getString(R.string.rules_html), shadowOf(page.webView).getLastLoadData().data);

        Intent howToPlay = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("from", 2);
        page = Fixtures.start(WebViewActivity.class, howToPlay);
        assertEquals(page.getString(R.string.how_to_play_html), shadowOf(page.webView).getLastLoadData().data);
        assertEquals("How to play", page.toolbarTitle.getText().toString());
    }
}
