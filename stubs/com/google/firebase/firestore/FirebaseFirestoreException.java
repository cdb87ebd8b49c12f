// Stand-in for the Firebase Firestore SDK, which is not served here: the error a database call fails with.
package com.google.firebase.firestore;

import android.support.annotation.NonNull;

public class FirebaseFirestoreException extends Exception {

    public enum Code {
        NOT_FOUND,
        ABORTED
    }

    private final Code code;

    public FirebaseFirestoreException(@NonNull String message, @NonNull Code code) {
        super(message);
        this.code = code;
    }

    @NonNull
    public Code getCode() {
        return code;
    }
}
