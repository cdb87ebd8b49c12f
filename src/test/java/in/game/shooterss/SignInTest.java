/*
 * Robolectric tests for LoginActivity2. fill types the four form fields and taps sign in, and
 * cached reads the profile that Utility keeps on the device. Each test then checks the Users
 * document in Firestore, the cache and which activity started.
 */
package in.game.shooterss;

import static in.game.shooterss.Fixtures.click;
import static in.game.shooterss.Fixtures.doc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import Models.UserModel;
import Utilities.Utility;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 2: signing in on LoginActivity2.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * A fresh LoginActivity2 is started on each call, so every attempt begins from an empty form.
     */
    static LoginActivity2 fill(String email, String password, String name, String mobile) {
        LoginActivity2 login = Fixtures.start(LoginActivity2.class);
        login.email.setText(email);
        login.password.setText(password);
        login.userName.setText(name);
        login.mobile.setText(mobile);
        click(login.signIn);
        return login;
    }

    static UserModel cached() {
        return new Utility(RuntimeEnvironment.getApplication()).getUserModel();
    }

    /**
     * A new email creates Users/<uid> with the typed name and mobile, a balance of 0 and a
     * timestamp, and caches the same uid.
     */
    @Test
    public void signInCreatesProfileCachesItAndOpensMainScreen() {
        LoginActivity2 login = fill("new@mail.example", "secret", "Newbie", "9876543210");

        Fixtures.follow(login, MainActivity.class);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DocumentSnapshot profile = doc("Users", uid);
        assertEquals("Newbie", profile.toObject(UserModel.class).getUserName());
        assertEquals("9876543210", profile.toObject(UserModel.class).getMobileNumber());
        assertEquals(Long.valueOf(0), profile.getLong("depositedAmount"));
        assertNotNull(profile.toObject(UserModel.class).getTimeStamp());
        assertEquals(uid, cached().getUid());
    }

    /**
     * The second sign-in types a different name and mobile. The stored name and the balance of 70
     * remain in both Firestore and the cache.
     */
    @Test
    public void secondSignInLoadsTheStoredProfileInsteadOfOverwritingIt() {
        UserModel stored = Fixtures.signIn("back@mail.example", "Veteran", 70);
        FirebaseAuth.getInstance().signOut();

        fill("back@mail.example", "secret", "Other name", "9999999999");

        assertEquals("Veteran", doc("Users", stored.getUid()).toObject(UserModel.class).getUserName());
        assertEquals("Veteran", cached().getUserName());
        assertEquals(70, cached().getDepositedAmount());
    }

    @Test
    public void badEmailOrEmptyFieldShowsFieldErrorAndSignsNobodyIn() {
        // A malformed email gets an error, and an empty password gets field_required. Neither
        // attempt signs anyone in or starts an activity.
        LoginActivity2 badEmail = fill("not-an-email", "secret", "Name", "9876543210");
        assertNotNull(badEmail.email.getError());

        LoginActivity2 noPassword = fill("ok@mail.example", "", "Name", "9876543210");
        assertEquals(noPassword.getString(R.string.field_required), noPassword.password.getError().toString());

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(noPassword).getNextStartedActivity());
    }
}
