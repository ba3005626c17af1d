/*
 * Receives Firebase Cloud Messaging messages and turns a received message into a system
 * notification. onMessageReceived takes the title and body from the message's notification part,
 * or leaves both empty, and passes them to sendNotification. That method builds a notification
 * with light, vibration and sound which opens LoginActivity through a back stack.
 * showNotificationDialog instead starts NotificationActivity directly, with the text in extras.
 * Failures while handling a message are caught and printed rather than thrown.
 */
package com.ats.android.qassim.student.app.util.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.LoginActivity;
import com.ats.android.qassim.student.app.activity.NotificationActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyGcmListenerService extends FirebaseMessagingService {

    /**
     * These extra keys carry the text and a launch flag from showNotificationDialog to
     * NotificationActivity.
     */
    public static final String NOTIFICATION_TITLE = "NotificationTitle";
    public static final String NOTIFICATION_MSG = "NotificationMsg";
    public static final String LAUNCHED_FROM_NOTIFICATION = "LaunchedFromNotification";
    private static final String TAG = "MyGcmListenerService";

    /**
     * Create and show a notification with the given title and text that opens the login screen.
     *
     * @param title   notification title.
     * @param message notification text.
     */
    private void sendNotification(String title, String message) {
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true);


        Intent resultIntent = new Intent(this, LoginActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // addParentStack adds LoginActivity's declared parent activities, so Back from the opened
        // screen walks that chain.
        stackBuilder.addParentStack(LoginActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose extras are replaced each time.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        mBuilder.setContentIntent(resultPendingIntent);
        mBuilder.setContentIntent(resultPendingIntent);
        mBuilder.setAutoCancel(true);
        // The LED blinks blue, 500 ms on and 500 ms off, on devices that have one.
        mBuilder.setLights(Color.BLUE, 500, 500);
        // The first value is a delay and the rest alternate on and off. This pattern waits 500 ms
        // and then vibrates four times for 500 ms, with 500 ms gaps, about 4.5 s in all.
        long[] pattern = {500,500,500,500,500,500,500,500,500};
        mBuilder.setVibrate(pattern);
        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // mId allows you to update the notification later on.
        int mId = 1;
        // Because the id is always 1, a newer message replaces the notification already shown
        // instead of adding another.
        notificationManager.notify(mId, mBuilder.build());
    }

    private void showNotificationDialog(String title, String message) {
        Intent resultIntent = new Intent(this, NotificationActivity.class);
        resultIntent.putExtra(LAUNCHED_FROM_NOTIFICATION, true);
        resultIntent.putExtra(NOTIFICATION_TITLE, title);
        resultIntent.putExtra(NOTIFICATION_MSG, message);
        // Starting an activity from a service context, which has no task of its own, needs
        // FLAG_ACTIVITY_NEW_TASK.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(resultIntent);
    }

    /**
     * Called when a message is received; shows its notification title and body
     * (empty when the message has no notification part).
     *
     * @param remoteMessage the received message.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            String title = "";
            String message = "";
            // Data-only messages have no notification part, so title and message stay as empty
            // strings.
            if (remoteMessage.getNotification() != null) {
                title = remoteMessage.getNotification().getTitle();
                message = remoteMessage.getNotification().getBody();
            }
            sendNotification(title, message);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
