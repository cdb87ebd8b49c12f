// Stand-in for the Firebase Firestore SDK, which is not served here: a transaction of the in-memory
// database, whose writes are buffered and applied together.
package com.google.firebase.firestore;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Reads see committed data only, not the writes buffered before them. */
public class Transaction {

    public interface Function<TResult> {
        @Nullable
        TResult apply(@NonNull Transaction transaction) throws FirebaseFirestoreException;
    }

    private final FirebaseFirestore firestore;
    final List<FirebaseFirestore.Write> writes = new ArrayList<>();

    Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    @NonNull
    public DocumentSnapshot get(@NonNull DocumentReference reference) throws FirebaseFirestoreException {
        return reference.snapshot();
    }

    @NonNull
    public Transaction set(@NonNull DocumentReference reference, @NonNull Object data) {
        writes.add(new FirebaseFirestore.Write(FirebaseFirestore.Write.SET, reference, firestore.encode(data)));
        return this;
    }

    @NonNull
    public Transaction update(@NonNull DocumentReference reference, @NonNull Map<String, Object> data) {
        writes.add(new FirebaseFirestore.Write(FirebaseFirestore.Write.UPDATE, reference, firestore.encodeUpdate(data)));
        return this;
    }

    @NonNull
    public Transaction delete(@NonNull DocumentReference reference) {
        writes.add(new FirebaseFirestore.Write(FirebaseFirestore.Write.DELETE, reference, null));
        return this;
    }
}
