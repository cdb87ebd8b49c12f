// Stand-in for the Firebase Firestore SDK, which is not served here: the handle of a snapshot listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    /** Stops the listener; nothing is delivered to it afterwards, not even an event already queued. */
    void remove();
}
