// Stand-in for the Firebase Authentication SDK, which is not served here: a signed-in user.
package com.google.firebase.auth;

import android.support.annotation.NonNull;

public class FirebaseUser {

    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    /** The email as given at sign-in. */
    public String getEmail() {
        return email;
    }

    @Override
    public String toString() {
        return "FirebaseUser{uid='" + uid + "', email='" + email + "'}";
    }
}
