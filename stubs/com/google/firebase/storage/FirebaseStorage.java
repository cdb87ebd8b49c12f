// Stand-in for the Firebase Storage SDK, which is not served here: only the instance exists, nothing
// is called on it.
package com.google.firebase.storage;

import android.support.annotation.NonNull;

public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    @NonNull
    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }
}
