/*
 * Shared helpers for the Robolectric tests. signIn creates an auth user, writes its Users document
 * and caches the resulting UserModel through Utility, so screens that read the cache see it;
 * postGame writes a Games document whose documentID equals its own key. Reads go through doc and
 * query. start, click and query each drain the main looper through idle before returning, so
 * callers see results at once. follow checks the last intent an activity started and launches that
 * activity with it.
 */
package in.game.shooterss;

import static org.robolectric.Shadows.shadowOf;

import Models.NewGameModel;
import Models.UserModel;
import Utilities.Utility;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared steps of the job tests: a signed-in user as LoginActivity2 leaves one, games as the admin
 * form posts them, and reads of the Firestore stand-in.
 */
final class Fixtures {
    static final String ADMIN = "admin1@mail.example";

    private Fixtures() {
    }

    static FirebaseFirestore db() {
        return FirebaseFirestore.getInstance();
    }

    /** Runs what is due on the main thread. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in, stores Users/<uid> with the given balance and caches it, as after a sign-in. */
    static UserModel signIn(String email, String name, long balance) {
        // Task.getResult throws if the task has not completed or has failed, so sign-in must be
        // finished by the time this line reads it.
        FirebaseUser user = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret").getResult().getUser();
        Map<String, Object> profile = new HashMap<>();
        profile.put("uid", user.getUid());
        profile.put("email", email);
        profile.put("userName", name);
        profile.put("mobileNumber", "9876543210");
        profile.put("depositedAmount", balance);
        profile.put("timeStamp", new java.util.Date());
        db().collection("Users").document(user.getUid()).set(profile);
        // Reading the stored document back, instead of building the model from the map, gives the
        // cached UserModel exactly the fields that deserialisation produces.
        UserModel userModel = doc("Users", user.getUid()).toObject(UserModel.class);
        new Utility(RuntimeEnvironment.getApplication()).setUserModel(userModel);
        return userModel;
    }

    /** Writes a game the way AdminNewGameActivity does: its own document id, teamSeriesNo 1. */
    static NewGameModel postGame(long gameID, String type, int status, long entryFee, long roomSize) {
        DocumentReference reference = db().collection("Games").document();
        NewGameModel game = new NewGameModel();
        game.setDocumentID(reference.getId());
        game.setGameID(gameID);
        game.setGameType(type);
        game.setGameStatus(status);
        game.setEntryFee(entryFee);
        game.setRoomSize(roomSize);
        game.setWinPrize(100);
        game.setPerKill(5);
        game.setTeamSeriesNo(1);
        game.setVersion("TPP");
        game.setMap("Erangel");
        game.setGameStartingTime("20/12/2026 09:30:00 PM");
        game.setRoomID("room-" + gameID);
        game.setRoomPassword("pass-" + gameID);
        reference.set(game);
        return game;
    }

    static DocumentSnapshot doc(String collection, String id) {
        // Reads one document through a transaction so the snapshot comes straight from getResult
        // without a listener; a missing document yields a snapshot whose exists() is false.
        return db().runTransaction(t -> t.get(db().collection(collection).document(id))).getResult();
    }

    static QuerySnapshot query(Query query) {
        QuerySnapshot[] result = new QuerySnapshot[1];
        // A one-element array holds the result because a lambda can only capture effectively final
        // locals. Idle lets the first snapshot arrive, and the listener is then removed so later
        // writes do not overwrite it. If no snapshot arrives during idle, the result is null.
        ListenerRegistration registration = query.addSnapshotListener((snapshot, e) -> result[0] = snapshot);
        idle();
        registration.remove();
        return result[0];
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the screen that the given activity opened last, with the intent it used. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Only the next started intent is checked, and reading it removes it from the queue, so a
        // second follow for the same click fails.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be opened, got " + intent);
        }
        return start(expected, intent);
    }

    static void click(View view) {
        view.performClick();
        idle();
    }
}
