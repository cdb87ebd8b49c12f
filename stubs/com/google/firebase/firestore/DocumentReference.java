// Stand-in for the Firebase Firestore SDK, which is not served here: one document of the in-memory
// database.
package com.google.firebase.firestore;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;

/** Writes are applied at once; the returned Task is already complete. */
public class DocumentReference {

    final FirebaseFirestore firestore;
    final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }

    /** "collection/id". */
    @NonNull
    public String getPath() {
        return collection + "/" + id;
    }

    /** Replaces the document with a POJO (through Gson, by field name) or a Map. */
    @NonNull
    public Task<Void> set(@NonNull Object data) {
        return write(new FirebaseFirestore.Write(FirebaseFirestore.Write.SET, this, firestore.encode(data)));
    }

    /** Replaces the given top-level fields; fails with NOT_FOUND when the document does not exist. */
    @NonNull
    public Task<Void> update(@NonNull Map<String, Object> data) {
        return write(new FirebaseFirestore.Write(FirebaseFirestore.Write.UPDATE, this, firestore.encodeUpdate(data)));
    }

    @NonNull
    public Task<Void> delete() {
        return write(new FirebaseFirestore.Write(FirebaseFirestore.Write.DELETE, this, null));
    }

    /** Fires once after registering and after each write to this document, on the main thread. */
    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<DocumentSnapshot> listener) {
        return firestore.addListener(new SnapshotRegistration<>(firestore, collection, id,
                new Callable<DocumentSnapshot>() {
                    @Override
                    public DocumentSnapshot call() {
                        return snapshot();
                    }
                }, listener));
    }

    /** The committed state; a missing document gives a snapshot whose exists() is false. */
    DocumentSnapshot snapshot() {
        return new DocumentSnapshot(firestore, id, firestore.read(collection, id));
    }

    private Task<Void> write(FirebaseFirestore.Write write) {
        try {
            firestore.commit(Collections.singletonList(write));
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }
}
