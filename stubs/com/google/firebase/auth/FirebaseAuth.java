// Stand-in for the Firebase Authentication SDK, which is not served here: an in-memory sign-in
// service that accepts any email with a non-empty password.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

/** One instance per process; the signed-in user is kept in memory only. */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    /** The Application this instance was made for; a different one means a new process. */
    private final Object application;
    private volatile FirebaseUser currentUser;

    private FirebaseAuth(Object application) {
        this.application = application;
    }

    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        Object application = currentApplication();
        if (instance == null || instance.application != application) {
            instance = new FirebaseAuth(application);
        }
        return instance;
    }

    private static Object currentApplication() {
        try {
            return ActivityThread.currentApplication();
        } catch (Throwable outsideAndroid) {
            return null;
        }
    }

    /** Null when signed out. */
    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /**
     * Signs in at once: the Task is already complete. The uid is a name-based UUID of the
     * lower-cased email, so the same email always gets the same uid. An empty password (or email)
     * fails the Task with an IllegalArgumentException.
     */
    @NonNull
    public Task<AuthResult> signInWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Email and password must not be empty"));
        }
        String uid = UUID.nameUUIDFromBytes(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8)).toString();
        FirebaseUser user = new FirebaseUser(uid, email);
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }
}
