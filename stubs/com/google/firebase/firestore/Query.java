// Stand-in for the Firebase Firestore SDK, which is not served here: a query over one collection of
// the in-memory database.
package com.google.firebase.firestore;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Each call returns a new Query. Filters compare stored JSON values: numbers by value whatever
 * their Java type. orderBy leaves out documents without the field (or with it null). Without
 * orderBy, documents come sorted by id; ties of orderBy are also broken by id.
 */
public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String collection;
    private final List<Object[]> filters;   // {field, JsonElement value, Boolean arrayContains}
    private final List<Object[]> orders;    // {field, Direction}
    private final long limit;               // negative: none

    Query(FirebaseFirestore firestore, String collection) {
        this(firestore, collection, Collections.<Object[]>emptyList(), Collections.<Object[]>emptyList(), -1);
    }

    private Query(FirebaseFirestore firestore, String collection, List<Object[]> filters,
                  List<Object[]> orders, long limit) {
        this.firestore = firestore;
        this.collection = collection;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    @NonNull
    public Query whereEqualTo(@NonNull String field, @Nullable Object value) {
        return withFilter(field, value, false);
    }

    @NonNull
    public Query whereArrayContains(@NonNull String field, @NonNull Object value) {
        return withFilter(field, value, true);
    }

    @NonNull
    public Query orderBy(@NonNull String field, @NonNull Direction direction) {
        List<Object[]> newOrders = new ArrayList<>(orders);
        newOrders.add(new Object[]{field, direction});
        return new Query(firestore, collection, filters, newOrders, limit);
    }

    /**
     * Unlike Firestore, which throws IllegalArgumentException for a limit that is zero or
     * negative, this stub accepts any value: zero gives an empty result and a negative value means
     * no limit.
     */
    @NonNull
    public Query limit(long limit) {
        return new Query(firestore, collection, filters, orders, limit);
    }

    /** Fires once after registering and after each write to the collection, on the main thread. */
    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<QuerySnapshot> listener) {
        // Listeners get a null error on every event in this stub; the real SDK can pass a
        // FirebaseFirestoreException to the listener, for example when access is denied.
        return firestore.addListener(new SnapshotRegistration<>(firestore, collection, null,
                new Callable<QuerySnapshot>() {
                    @Override
                    public QuerySnapshot call() {
                        return snapshot();
                    }
                }, listener));
    }

    private Query withFilter(String field, Object value, boolean arrayContains) {
        List<Object[]> newFilters = new ArrayList<>(filters);
        newFilters.add(new Object[]{field, firestore.gson.toJsonTree(value), arrayContains});
        return new Query(firestore, collection, newFilters, orders, limit);
    }

    /** Runs the query against the current state of the store. */
    QuerySnapshot snapshot() {
        List<Map.Entry<String, JsonObject>> matches = new ArrayList<>();
        for (Map.Entry<String, JsonObject> document : firestore.readAll(collection)) {
            if (matches(document.getValue())) {
                matches.add(document);
            }
        }
        Collections.sort(matches, new Comparator<Map.Entry<String, JsonObject>>() {
            @Override
            public int compare(Map.Entry<String, JsonObject> a, Map.Entry<String, JsonObject> b) {
                for (Object[] order : orders) {
                    String field = (String) order[0];
                    int result = compareValues(a.getValue().get(field), b.getValue().get(field));
                    if (result != 0) {
                        return order[1] == Direction.DESCENDING ? -result : result;
                    }
                }
                return a.getKey().compareTo(b.getKey());
            }
        });
        List<DocumentSnapshot> documents = new ArrayList<>();
        for (Map.Entry<String, JsonObject> match : matches) {
            if (limit >= 0 && documents.size() >= limit) {
                break;
            }
            documents.add(new DocumentSnapshot(firestore, match.getKey(), match.getValue()));
        }
        return new QuerySnapshot(documents);
    }

    private boolean matches(JsonObject fields) {
        for (Object[] filter : filters) {
            JsonElement stored = fields.get((String) filter[0]);
            JsonElement wanted = (JsonElement) filter[1];
            if ((Boolean) filter[2]) {
                if (stored == null || !stored.isJsonArray() || !stored.getAsJsonArray().contains(wanted)) {
                    return false;
                }
            } else if (stored == null || !stored.equals(wanted)) {
                // JsonPrimitive.equals compares numbers by value (2 equals 2L and 2.0).
                return false;
            }
        }
        for (Object[] order : orders) {
            JsonElement stored = fields.get((String) order[0]);
            if (stored == null || stored.isJsonNull()) {
                return false;
            }
        }
        return true;
    }

    /** Orders booleans before numbers before strings before arrays before maps. */
    private static int compareValues(JsonElement a, JsonElement b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        if (rankA == 0) {
            return Boolean.compare(a.getAsBoolean(), b.getAsBoolean());
        }
        if (rankA == 1) {
            return compareNumbers(a.getAsNumber(), b.getAsNumber());
        }
        if (rankA == 2) {
            return a.getAsString().compareTo(b.getAsString());
        }
        // Arrays and maps are ordered here by their JSON text, so [10] sorts before [9]; Firestore
        // compares arrays element by element and maps by their entries.
        return a.toString().compareTo(b.toString());
    }

    private static int rank(JsonElement value) {
        if (value.isJsonPrimitive()) {
            JsonPrimitive primitive = value.getAsJsonPrimitive();
            return primitive.isBoolean() ? 0 : primitive.isNumber() ? 1 : 2;
        }
        return value.isJsonArray() ? 3 : 4;
    }

    private static int compareNumbers(Number a, Number b) {
        if (isIntegral(a) && isIntegral(b)) {
            return Long.compare(a.longValue(), b.longValue());
        }
        return Double.compare(a.doubleValue(), b.doubleValue());
    }

    private static boolean isIntegral(Number n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte
                || n instanceof BigInteger;
    }
}
