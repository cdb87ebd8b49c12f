/*
 * Home tab that counts open games by type and rotates short tips. startCapture attaches three
 * Firestore snapshot listeners, one per gameType, that count documents with gameStatus 2 and write
 * the count both into a TextView and into soloCount, duoCount or squadCount. The click handlers on
 * the three layouts read those counts to choose between opening the per-type list screen and
 * showing a toast. updateText runs a Timer that moves the updates TextView through a string array
 * every five seconds. onStart attaches the listeners and restarts the ticker, and onStop removes
 * all three registrations and cancels the timer.
 */
package Fragments;

import Adapters.GamesListAdapter;

import Utilities.FirebaseUtility;
import Utilities.Utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import in.game.shooterss.R;
import in.game.shooterss.ShowDiffGamesListActivity;
import in.game.shooterss.WebViewActivity;

import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nullable;

public class HomePlayFragment extends Fragment {

    String TAG = "HomePlayFragment";
    View view = null;
    Context context;
    Utility utility;
    FirebaseUtility firebaseUtility;
    GamesListAdapter adapter;
    @BindView(R.id.solo)
    TextView solo;
    @BindView(R.id.duo)
    TextView duo;
    @BindView(R.id.squad)
    TextView squad;
    @BindView(R.id.updates)
    TextView updates;
    @BindView(R.id.soloLayout)
    LinearLayout soloLayout;
    @BindView(R.id.duoLayout)
    LinearLayout duoLayout;
    @BindView(R.id.squadLayout)
    LinearLayout squadLayout;
    private static final int LIMIT = 50;
    Query mquery;
    /**
     * Last document count seen by each listener. Because these start at 0, a tap before the first
     * snapshot arrives shows the toast instead of opening the list.
     */
    long soloCount = 0;
    long duoCount = 0;
    long squadCount = 0;
    /**
     * Index of the next tip to show. It is not reset when updateText builds a new timer, so the
     * rotation picks up where it stopped.
     */
    int updateCount = 0;
    /**
     * Kept so onStop can detach each listener; startCapture reassigns all three on every onStart.
     */
    ListenerRegistration sololistenerRegistration, duolistenerRegistration, squadlistenerRegistration;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home_play, container, false);
        initialize();
        return view;
    }

    void initialize() {
        ButterKnife.bind(this, view);
        context = getActivity();
        utility = new Utility(context);
        firebaseUtility = new FirebaseUtility(getContext());
        // Sets only the click handlers; the snapshot listeners are added later by startCapture
        // from onStart.
        listeners();
        // updateText runs here and again in onStart, and the second call cancels the first timer,
        // so only one ticker keeps going.
        updateText();
    }

    @OnClick(R.id.rules)
    void rules() {
        // Both info buttons open the same activity and differ only in the from extra, RULES here
        // and HOW_TO_PLAY in howToPlay.
        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("from", WebViewActivity.RULES));
    }

    @OnClick(R.id.howToPlay)
    void howToPlay() {
        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("from", WebViewActivity.HOW_TO_PLAY));
    }

    @OnClick(R.id.youtube)
    void youtube() {
        // ACTION_VIEW on an https Uri lets the system choose which installed app opens the channel
        // page.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching the listeners here, paired with their removal in onStop, means each visible
        // period has exactly one set of listeners.
        startCapture();
        updateText();

    }

    void listeners() {

        soloLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soloCount != 0) {
                    Intent intent = new Intent(getActivity(), ShowDiffGamesListActivity.class);
                    // The extra uses the same capitalised value that the solo query filters on,
                    // for example Solo, so the list screen gets the stored spelling.
                    intent.putExtra("gameType", "Solo");
                    startActivity(intent);
                } else
                    utility.makeToast("No Matches Found");

            }
        });
        // The duo and squad handlers follow the same pattern, each with its own count and gameType
        // value.
        duoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (duoCount != 0) {
                    Intent intent = new Intent(getActivity(), ShowDiffGamesListActivity.class);
                    intent.putExtra("gameType", "Duo");
                    startActivity(intent);
                } else
                    utility.makeToast("No Matches Found");

            }
        });
        squadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (squadCount != 0) {
                    Intent intent = new Intent(getActivity(), ShowDiffGamesListActivity.class);
                    intent.putExtra("gameType", "Squad");
                    startActivity(intent);
                } else
                    utility.makeToast("No Matches Found");

            }
        });

    }

    /**
     * Kept across updateText calls so that a later call, or onStop, can cancel the ticker that is
     * running.
     */
    private Timer timer;
    private TimerTask timerTask;

    void updateText() {
        // Stop a ticker left running from an earlier call
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The array is read once on the calling thread before scheduling, so the timer thread only
        // indexes it.
        String[] updatesArray = context.getResources().getStringArray(R.array.udpates_array);
        timerTask = new TimerTask() {
            public void run() {
                if (getActivity() != null) {
                    // TimerTask runs on the timer's own thread, so setText is posted to the UI
                    // thread with this tick's index. getActivity() is null once detached, and that
                    // tick is skipped.
                    final int index = updateCount;
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            updates.setText(updatesArray[index]);

                        }
                    });
                }

                // Wraps after the last entry: with three tips the shown indices go 0, 1, 2, 0, one
                // per tick, and the index also advances on ticks skipped while detached.
                if (updateCount == updatesArray.length - 1) {
                    updateCount = 0;
                } else {
                    updateCount++;
                }
            }
        };
        // The first tick fires at once and then every 5000 ms, so each tip stays for five seconds.
        timer.schedule(timerTask, 0, 5000);
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    private void startCapture() {

        // The three queries share the gameStatus 2 filter and differ only in gameType. None has a
        // limit, so each count covers every matching document.
        Query soloQuery = firebaseUtility.
                getCollectionReference(FirebaseUtility.CGAMES).
                whereEqualTo("gameType", "Solo").
                whereEqualTo("gameStatus", 2);

        Query duoQuery = firebaseUtility.
                getCollectionReference(FirebaseUtility.CGAMES).
                whereEqualTo("gameType", "Duo").
                whereEqualTo("gameStatus", 2);
        Query squadQuery = firebaseUtility.
                getCollectionReference(FirebaseUtility.CGAMES).
                whereEqualTo("gameType", "Squad").
                whereEqualTo("gameStatus", 2);

        sololistenerRegistration = soloQuery.addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot snapshots, @Nullable FirebaseFirestoreException e) {
                // On an error the label and count keep their previous values; only the stack trace
                // is printed.
                if (e != null) {
                    e.printStackTrace();
                    return;
                }

                if (snapshots != null) {
                    // The stored count feeds the click handler. The label is singular only for
                    // exactly one: 1 gives 1 Match Found, 4 gives 4 Matches Found.
                    soloCount = snapshots.size();
                    if (snapshots.size() == 0) {
                        solo.setText("No Matches Found");
                    } else if (snapshots.size() == 1) {
                        solo.setText("1 Match Found");
                    } else {
                        solo.setText(snapshots.size() + " Matches Found");
                    }
                } else {
                    // A null snapshot without an error shows no matches but leaves soloCount at
                    // its previous value.
                    solo.setText("No Matches Found");
                }

            }
        });

        // The duo and squad listeners repeat the solo logic with their own TextView and count
        // field.
        duolistenerRegistration = duoQuery.addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot snapshots, @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    e.printStackTrace();
                    return;
                }

                if (snapshots != null) {
                    duoCount = snapshots.size();
                    if (snapshots.size() == 0) {
                        duo.setText("No Matches Found");
                    } else if (snapshots.size() == 1) {
                        duo.setText("1 Match Found");
                    } else {
                        duo.setText(snapshots.size() + " Matches Found");

                    }
                } else {
                    duo.setText("No Matches Found");
                }

            }
        });

        squadlistenerRegistration = squadQuery.addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot snapshots, @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    e.printStackTrace();
                    return;
                }

                if (snapshots != null) {
                    squadCount = snapshots.size();
                    if (snapshots.size() == 0) {
                        squad.setText("No Matches Found");
                    } else if (snapshots.size() == 1) {
                        squad.setText("1 Match Found");
                    } else {
                        squad.setText(snapshots.size() + " Matches Found");
                    }

                } else {
                    squad.setText("No Matches Found");
                }

            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing each registration stops further callbacks until the next onStart attaches fresh
        // listeners.
        if (sololistenerRegistration != null)
            sololistenerRegistration.remove();
        if (duolistenerRegistration != null)
            duolistenerRegistration.remove();
        if (squadlistenerRegistration != null)
            squadlistenerRegistration.remove();
        // A cancelled Timer cannot be scheduled again, which is why updateText always creates a
        // new one.
        if (timer != null)
            timer.cancel();
    }

}
