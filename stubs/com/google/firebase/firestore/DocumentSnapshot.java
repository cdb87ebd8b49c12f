// Stand-in for the Firebase Firestore SDK, which is not served here: the state of one document of
// the in-memory database at one moment.
package com.google.firebase.firestore;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DocumentSnapshot {

    private final FirebaseFirestore firestore;
    private final String id;
    /** Null when the document does not exist. */
    private final JsonObject fields;

    DocumentSnapshot(FirebaseFirestore firestore, String id, JsonObject fields) {
        this.firestore = firestore;
        this.id = id;
        this.fields = fields;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public boolean exists() {
        return fields != null;
    }

    /** A new object built through Gson by field name, or null when the document does not exist. */
    @Nullable
    public <T> T toObject(@NonNull Class<T> valueType) {
        return fields == null ? null : firestore.gson.fromJson(fields, valueType);
    }

    /** The field as a Long, or null when the field (or the document) is missing or null. */
    @Nullable
    public Long getLong(@NonNull String field) {
        JsonElement value = fields == null ? null : fields.get(field);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.getAsNumber().longValue();
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{id='" + id + "', fields=" + fields + '}';
    }
}
