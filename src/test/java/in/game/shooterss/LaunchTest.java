/*
 * Finds the launcher intent through the package manager, builds that activity and advances the
 * main looper by one second. It then starts whatever activity the splash screen started, with the
 * intent it used. Each test asserts which screen that is: sign-in with no user, the main screen
 * after Fixtures.signIn.
 */
package in.game.shooterss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start: the manifest's launcher activity under the manifest's Application, as a phone
 * starts it. After the 1 s splash it prints and checks the screen it opened (job 1).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    static Activity launch() throws ClassNotFoundException {
        Application application = RuntimeEnvironment.getApplication();
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // The class is taken from the manifest, so renaming or replacing the launcher activity
        // needs no change here.
        Class<? extends Activity> splash = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splashScreen = Robolectric.buildActivity(splash, launcher).setup().get();
        // The clock must reach one second for the delayed start to fire; with less,
        // getNextStartedActivity returns null and the next line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent opened = shadowOf(splashScreen).getNextStartedActivity();
        Activity screen = Fixtures.start(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened);
        System.out.println(application.getClass().getSimpleName() + ": " + splash.getSimpleName()
                + " opened " + screen.getClass().getSimpleName());
        return screen;
    }

    @Test
    public void nobodySignedInOpensSignIn() throws Exception {
        assertEquals(LoginActivity2.class, launch().getClass());
    }

    @Test
    public void signedInUserOpensMainScreen() throws Exception {
        Fixtures.signIn("player@mail.example", "Player", 0);
        assertEquals(MainActivity.class, launch().getClass());
    }
}
