/*
 * Turns any broadcast it receives into a status-bar notification with the fixed text "New alert!".
 * generateNotification builds it for the running API level, points it at ResultsActivity, adds
 * vibration, the default sound and auto-cancel, and posts it under id 0. Exceptions in onReceive
 * are only logged.
 */
package com.dalnoren.mcclient.FCBWorld.model.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.section.submenusection.ResultsActivity;
import android.content.BroadcastReceiver;

public class FCBNotificationBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "MyBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            // getExtras() is null for an intent with no extras; the resulting NullPointerException
            // lands in the catch below and no notification is posted.
            String channel = intent.getExtras().getString("com.parse.Channel");
            String alert = "New alert!";
            generateNotification(context, R.drawable.ic_launcher, alert);
        } catch (Exception e) {
            Log.d(TAG, "JSONException: " + e.getMessage());
        }

    }

    /**
     * Create a notification to inform the user that server has sent a message.
     */
    @SuppressLint("NewApi")
    public static void generateNotification(Context context, int icon, String message) {
        Notification notification;
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification.Builder exists from API 11; older devices use the constructor with the same
        // icon, text and time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            //for API level >= 11
            Notification.Builder builder = new Notification.Builder(context)
                    .setWhen(when)
                    .setSmallIcon(icon)
                    .setTicker(message);

            notification = builder.build();
        } else {
            //API level < 11
            notification = new Notification(icon, message, when);
        }

        String title = context.getString(R.string.app_name);

        Intent notificationIntent = new Intent(context, ResultsActivity.class);
        // Reuse an existing ResultsActivity instance instead of creating a new one
        notificationIntent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 and flags 0 reuse one PendingIntent for every alert.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
        notification.setLatestEventInfo(context, title, message, pendingIntent);
        // The first entry is the delay before vibrating, so this waits 500 ms and then vibrates
        // for 500 ms.
        notification.vibrate = new long[]{500, 500};
        notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Assignment replaces any flags already set; auto-cancel dismisses the notification when
        // it is tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;

        // A fixed id of 0 makes each new alert replace the previous one instead of stacking.
        notificationManager.notify(0, notification);
    }
}
