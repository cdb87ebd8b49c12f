// Stand-in for the Firebase Firestore SDK, which is not served here: one snapshot listener of the
// in-memory database, delivering on the main thread.
package com.google.firebase.firestore;

import java.util.concurrent.Callable;

/**
 * Each delivery is posted to the main Looper and reads the state at delivery time. After remove(),
 * deliveries already posted are dropped.
 */
final class SnapshotRegistration<T> implements ListenerRegistration {

    private final FirebaseFirestore firestore;
    private final String collection;
    /** The watched document, or null to watch the whole collection. */
    private final String documentId;
    private final Callable<T> source;
    private final EventListener<T> listener;
    private volatile boolean active = true;

    SnapshotRegistration(FirebaseFirestore firestore, String collection, String documentId,
                         Callable<T> source, EventListener<T> listener) {
        this.firestore = firestore;
        this.collection = collection;
        this.documentId = documentId;
        this.source = source;
        this.listener = listener;
    }

    boolean watches(String path) {
        int slash = path.lastIndexOf('/');
        return collection.equals(path.substring(0, slash))
                && (documentId == null || documentId.equals(path.substring(slash + 1)));
    }

    void schedule() {
        if (!active) {
            return;
        }
        firestore.mainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!active) {
                    return;
                }
                T value;
                try {
                    value = source.call();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                listener.onEvent(value, null);
            }
        });
    }

    @Override
    public void remove() {
        active = false;
        firestore.removeListener(this);
    }
}
