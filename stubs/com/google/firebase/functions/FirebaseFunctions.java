// Stand-in for the Firebase Cloud Functions SDK, which is not served here: only the instance exists,
// nothing is called on it.
package com.google.firebase.functions;

import android.support.annotation.NonNull;

public class FirebaseFunctions {

    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    private FirebaseFunctions() {
    }

    @NonNull
    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }
}
