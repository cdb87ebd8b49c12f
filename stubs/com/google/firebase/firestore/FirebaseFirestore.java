// Stand-in for the Firebase Firestore SDK, which is not served here: a small in-memory document database.
package com.google.firebase.firestore;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One database per process. Documents are kept as Gson JSON trees: objects go in and out through
 * Gson by Java field name, and a Date is stored as its epoch millis. A stored tree is never changed
 * in place (a write puts a new tree), so snapshots can share them.
 */
public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    /** The Application this instance was made for; a different one means a new process. */
    private final Object application;

    /** Collection path -> (document id -> fields), documents sorted by id. Also the lock of the store. */
    private final Map<String, TreeMap<String, JsonObject>> store = new HashMap<>();
    private final List<SnapshotRegistration<?>> registrations = new ArrayList<>();
    private Handler mainHandler;

    final Gson gson = new GsonBuilder()
            .registerTypeHierarchyAdapter(Date.class, new DateAdapter())
            .serializeSpecialFloatingPointValues()
            .create();

    private FirebaseFirestore(Object application) {
        this.application = application;
    }

    @NonNull
    public static synchronized FirebaseFirestore getInstance() {
        Object application = currentApplication();
        if (instance == null || instance.application != application) {
            instance = new FirebaseFirestore(application);
        }
        return instance;
    }

    private static Object currentApplication() {
        try {
            return ActivityThread.currentApplication();
        } catch (Throwable outsideAndroid) {
            return null;
        }
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /**
     * Runs the function at once on the calling thread. Its writes are applied together when it
     * returns; if it throws, or an update finds no document, nothing is written and the Task fails.
     */
    @NonNull
    public <TResult> Task<TResult> runTransaction(@NonNull Transaction.Function<TResult> function) {
        Transaction transaction = new Transaction(this);
        try {
            TResult result = function.apply(transaction);
            commit(transaction.writes);
            return Tasks.forResult(result);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    // ---- store ----

    /** The stored fields of a document, or null when it does not exist. */
    JsonObject read(String collection, String id) {
        synchronized (store) {
            TreeMap<String, JsonObject> documents = store.get(collection);
            return documents == null ? null : documents.get(id);
        }
    }

    /** A copy of a collection's documents, sorted by id. */
    List<Map.Entry<String, JsonObject>> readAll(String collection) {
        synchronized (store) {
            TreeMap<String, JsonObject> documents = store.get(collection);
            if (documents == null) {
                return Collections.emptyList();
            }
            return new ArrayList<>(new LinkedHashMap<>(documents).entrySet());
        }
    }

    /** Applies the writes in order, all or nothing, then tells the listeners. */
    void commit(List<Write> writes) throws FirebaseFirestoreException {
        Map<String, JsonObject> staged = new LinkedHashMap<>();
        synchronized (store) {
            for (Write write : writes) {
                String path = write.path();
                JsonObject current = staged.containsKey(path) ? staged.get(path) : read(write.collection, write.id);
                if (write.kind == Write.SET) {
                    staged.put(path, write.fields);
                } else if (write.kind == Write.UPDATE) {
                    if (current == null) {
                        throw new FirebaseFirestoreException("No document to update: " + path,
                                FirebaseFirestoreException.Code.NOT_FOUND);
                    }
                    JsonObject merged = current.deepCopy();
                    for (Map.Entry<String, JsonElement> field : write.fields.entrySet()) {
                        merged.add(field.getKey(), field.getValue());
                    }
                    staged.put(path, merged);
                } else {
                    staged.put(path, null);
                }
            }
            for (Map.Entry<String, JsonObject> change : staged.entrySet()) {
                String path = change.getKey();
                int slash = path.lastIndexOf('/');
                String collection = path.substring(0, slash);
                String id = path.substring(slash + 1);
                TreeMap<String, JsonObject> documents = store.get(collection);
                if (documents == null) {
                    documents = new TreeMap<>();
                    store.put(collection, documents);
                }
                if (change.getValue() == null) {
                    documents.remove(id);
                } else {
                    documents.put(id, change.getValue());
                }
            }
        }
        for (String path : staged.keySet()) {
            notifyWrite(path);
        }
    }

    /** Turns a POJO or a Map into document fields; null @ServerTimestamp fields of a POJO get now. */
    JsonObject encode(Object data) {
        JsonElement tree = gson.toJsonTree(data);
        if (!tree.isJsonObject()) {
            throw new IllegalArgumentException("A document must be an object or a Map: " + data);
        }
        JsonObject fields = tree.getAsJsonObject();
        if (!(data instanceof Map)) {
            long now = System.currentTimeMillis();
            for (Class<?> type = data.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (field.isAnnotationPresent(ServerTimestamp.class) && !Modifier.isStatic(field.getModifiers())) {
                        try {
                            field.setAccessible(true);
                            if (field.get(data) == null) {
                                fields.add(field.getName(), new JsonPrimitive(now));
                            }
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
        return fields;
    }

    /** Turns the entries of an update into fields, each value through Gson (null stays a null field). */
    JsonObject encodeUpdate(Map<String, Object> data) {
        JsonObject fields = new JsonObject();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            fields.add(entry.getKey(), gson.toJsonTree(entry.getValue()));
        }
        return fields;
    }

    // ---- listeners ----

    <T> ListenerRegistration addListener(SnapshotRegistration<T> registration) {
        synchronized (store) {
            registrations.add(registration);
        }
        registration.schedule();
        return registration;
    }

    void removeListener(SnapshotRegistration<?> registration) {
        synchronized (store) {
            registrations.remove(registration);
        }
    }

    private void notifyWrite(String path) {
        List<SnapshotRegistration<?>> targets;
        synchronized (store) {
            targets = new ArrayList<>(registrations);
        }
        for (SnapshotRegistration<?> registration : targets) {
            if (registration.watches(path)) {
                registration.schedule();
            }
        }
    }

    synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** One buffered write to one document. */
    static final class Write {
        static final int SET = 0;
        static final int UPDATE = 1;
        static final int DELETE = 2;

        final int kind;
        final String collection;
        final String id;
        final JsonObject fields;

        Write(int kind, DocumentReference reference, JsonObject fields) {
            this.kind = kind;
            this.collection = reference.collection;
            this.id = reference.getId();
            this.fields = fields;
        }

        String path() {
            return collection + "/" + id;
        }
    }

    /** Stores a Date as its epoch millis. */
    private static final class DateAdapter extends TypeAdapter<Date> {
        @Override
        public void write(JsonWriter out, Date value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value.getTime());
            }
        }

        @Override
        public Date read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            return new Date(in.nextLong());
        }
    }
}
