package Adapters;

import android.support.v7.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over the documents of a Firestore query. Between startListening and
 * stopListening one snapshot listener keeps the rows equal to the query's result; each event
 * notifies the list and calls onDataChanged.
 */
public abstract class FirestoreAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements EventListener<QuerySnapshot> {

    private Query query;
    private ListenerRegistration registration;
    private final List<DocumentSnapshot> snapshots = new ArrayList<>();

    public FirestoreAdapter(Query query) {
        this.query = query;
    }

    @Override
    public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
        if (e != null) {
            onError(e);
            return;
        }
        snapshots.clear();
        snapshots.addAll(documentSnapshots.getDocuments());
        notifyDataSetChanged();
        onDataChanged();
    }

    public void startListening() {
        if (registration == null) {
            registration = query.addSnapshotListener(this);
        }
    }

    public void stopListening() {
        if (registration != null) {
            registration.remove();
            registration = null;
        }
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    protected DocumentSnapshot getSnapshot(int index) {
        return snapshots.get(index);
    }

    /**
     * The rows as they stand, untyped: a subclass copies them into its own list.
     */
    @SuppressWarnings("unchecked")
    protected <T> List<T> getItems() {
        return (List<T>) new ArrayList<Object>(snapshots);
    }

    protected void onError(FirebaseFirestoreException e) {
    }

    protected void onDataChanged() {
    }
}
