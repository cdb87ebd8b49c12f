/*
 * Receives the Firestore snapshot of a tapped row in the admin all-games list.
 */
package Adapters;

import com.google.firebase.firestore.DocumentSnapshot;

public interface OnCallClickedListner {
    void onCallClicked(final DocumentSnapshot documentSnapshot);
}
