/*
 * Turns each incoming Firebase Cloud Messaging push into a system notification that opens
 * MainActivity when tapped. onMessageReceived draws a random id into the notificationID field,
 * reads imageURL and PNType from the data payload, and reads title and body from the notification
 * payload. It then hands title and body to one of two builders: the platform Notification.Builder
 * path when imageURL is present, and the NotificationCompat path otherwise. Both builders read the
 * shared notificationID field, so it must be set before either one runs.
 */
package Utilities;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import in.game.shooterss.MainActivity;
import in.game.shooterss.R;

import java.util.Map;
import java.util.Random;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    private static final String TAG = "FBMessagingService";

    /**
     * Set again for each message in onMessageReceived and passed to notify by both send methods.
     */
    int notificationID = 0;

    Random random;
    /**
     * Overwritten by each message's PNType data entry, so it becomes null when that key is absent.
     */
    String PNType = "1";

    /**
     * Runs when a new registration token is issued; after the superclass handling it only logs the
     * token.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "onNewToken : " + token);
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        random = new Random();
        // nextInt(100) gives 0 to 99, so ids repeat across messages, and a repeated id replaces
        // the earlier notification if it is still showing.
        notificationID = random.nextInt(100);

        Log.d(TAG, "notificationID : " + notificationID);


        String notificationTitle = null, notificationBody = null;

        String imageUrl = null;

        if (remoteMessage != null) {
            Log.e(TAG, "remoteMessage data : " + remoteMessage.getData().toString());
            Map<String, String> data = remoteMessage.getData();
            // get returns null for a missing key, which sends the message down the plain
            // sendNotification path below.
            imageUrl = data.get("imageURL");
            PNType = data.get("PNType");

        }


        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            // For a data-only message, title and body stay null and the notification is built
            // without them.
            notificationTitle = remoteMessage.getNotification().getTitle();
            notificationBody = remoteMessage.getNotification().getBody();
        }

        // Any non-null imageURL value, even an empty one, selects the platform builder.
        if (imageUrl != null)
            sendNotificationWithImageNative(notificationTitle, notificationBody, imageUrl);
        else
            sendNotification(notificationTitle, notificationBody);


    }


    private void sendNotification(String notificationTitle, String notificationBody) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TOP brings an existing MainActivity forward instead of stacking another;
        // FLAG_ONE_SHOT lets this pending intent fire only once. Request code 0 here and 12 in the
        // image path keep the two pending intents distinct.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =

                new NotificationCompat.Builder(this)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.icon_power)
                        .setContentIntent(pendingIntent)
                        .setContentTitle(notificationTitle)
                        .setContentText(notificationBody)
                        .setSound(defaultSoundUri);


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationID, notificationBuilder.build());
    }

    public void sendNotificationWithImageNative(String notificationTitle, String body, String imageUrl) {
        Log.d(TAG, "notification called.");

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Same target and flags as the plain path, but request code 12 keeps this pending intent
        // separate from the one with request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 12, intent, PendingIntent.FLAG_ONE_SHOT);
        Notification.Builder notificationBuilder = new Notification.Builder(this);
        notificationBuilder.setContentTitle(notificationTitle);
        notificationBuilder.setContentText(body);
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationBuilder.setSmallIcon(R.drawable.logo);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationID, notificationBuilder.build());
    }

}
