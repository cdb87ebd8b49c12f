// Stand-in for the Firebase Firestore SDK, which is not served here: a collection of the in-memory
// database (also a Query over all its documents).
package com.google.firebase.firestore;

import android.support.annotation.NonNull;

import java.util.Random;

public class CollectionReference extends Query {

    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random RANDOM = new Random();

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    /** The collection path as given to FirebaseFirestore.collection. */
    @NonNull
    public String getPath() {
        return collection;
    }

    /** A new document with a random 20-character id; nothing is written. */
    @NonNull
    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        synchronized (RANDOM) {
            for (int i = 0; i < 20; i++) {
                id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
            }
        }
        return document(id.toString());
    }

    @NonNull
    public DocumentReference document(@NonNull String id) {
        return new DocumentReference(firestore, collection, id);
    }
}
