/*
 * Hosts the bottom-bar pages, keeps the profile cache in Utility current and gives admins a way to
 * the dashboard. onCreate sets the layout and calls initialize. initialize binds the views, builds
 * the helpers, sets up the toolbar, wires the buttons, starts the profile snapshot listener and
 * shows the Home page. The listener registration is kept in a field so that onDestroy can remove
 * it.
 */
package in.game.shooterss;

import Fragments.MainHomeFragment;
import Fragments.MainMyContestFragment;
import Fragments.MainProfileFragment;
import Models.UserModel;
import Utilities.FirebaseUtility;
import Utilities.Utility;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

/**
 * Main screen: Home, My Contests and Profile pages in R.id.frameLayout, switched from the bottom
 * bar. For its whole life it keeps the cached profile equal to Users/<uid>, so the screens opened
 * over it read the current balance. Admins also get a button to the admin dashboard.
 */
public class MainActivity extends AppCompatActivity {

    String TAG = "MainActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarbackarrow)
    ImageView toolbarbackarrow;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.homeTab)
    Button homeTab;
    @BindView(R.id.myContestTab)
    Button myContestTab;
    @BindView(R.id.profileTab)
    Button profileTab;
    @BindView(R.id.adminDashboard)
    Button adminDashboard;
    Utility utility;
    FirebaseUtility firebaseUtility;
    /**
     * Set by listenToProfile and removed in onDestroy; it stays null if initialize never reached
     * that call.
     */
    ListenerRegistration listenerRegistration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initialize();
    }

    void initialize() {
        // Must run first, because every field annotated with BindView is null until this call
        // fills it.
        ButterKnife.bind(this);
        utility = new Utility(this);
        firebaseUtility = new FirebaseUtility(this);
        toolbarTitle.setText(getString(R.string.app_name));
        setSupportActionBar(toolbar);
        // The back arrow is hidden on this screen, while the other screens use it to call
        // finish().
        toolbarbackarrow.setVisibility(View.GONE);
        // Admin status is read once here, so the button does not change if that status changes
        // while the activity is open.
        adminDashboard.setVisibility(firebaseUtility.isAdmin() ? View.VISIBLE : View.GONE);
        listeners();
        listenToProfile();
        // Home is shown at start without waiting for the profile listener, whose first snapshot
        // arrives asynchronously.
        utility.loadFragmentWIthOutBackStack(getSupportFragmentManager(), new MainHomeFragment());
    }

    void listeners() {
        // Each tap builds a new fragment instance rather than reusing one, so tapping the tab that
        // is already showing reloads that page from scratch.
        homeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utility.loadFragmentWIthOutBackStack(getSupportFragmentManager(), new MainHomeFragment());
            }
        });
        myContestTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utility.loadFragmentWIthOutBackStack(getSupportFragmentManager(), new MainMyContestFragment());
            }
        });
        profileTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utility.loadFragmentWIthOutBackStack(getSupportFragmentManager(), new MainProfileFragment());
            }
        });
        adminDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AdminDashBoardActivity.class));
            }
        });
    }

    void listenToProfile() {
        // Listens to the profile document whose ID is the signed-in user's UID. getFirebaseUser
        // must return a non-null user here, or the getUid call throws.
        listenerRegistration = firebaseUtility.getCollectionReference(FirebaseUtility.CPROFILES)
                .document(firebaseUtility.getFirebaseUser().getUid())
                .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                        // Errors are only printed, and the cached profile keeps its last value.
                        if (e != null) {
                            e.printStackTrace();
                            return;
                        }
                        // A missing or deleted document leaves the cache untouched. Otherwise each
                        // change replaces the whole cached UserModel, which MyStatisticsActivity
                        // and PaytmActivity read when they open.
                        if (snapshot != null && snapshot.exists()) {
                            utility.setUserModel(snapshot.toObject(UserModel.class));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null when initialize did not reach listenToProfile. Removing the listener stops
        // the destroyed activity from writing to the cache.
        if (listenerRegistration != null) {
            listenerRegistration.remove();
        }
    }
}
