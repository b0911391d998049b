/*
 * Runs as a started, not bound, service whose only job is to put the app into the foreground with
 * an in-call notification. On the first start command it builds the notification: the small icon,
 * the app's own launcher icon as the large icon when it can be decoded, the ticker, title and text
 * strings, and a tap action from IntentFactory when one exists. It then calls startForeground and
 * sets the started flag, so later start commands on the same instance do nothing more. onCreate
 * clears the flag for each new instance.
 */
package tv.tok;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import androidx.core.app.NotificationCompat;

public class InCallService extends Service {

    @SuppressWarnings({ "UnusedDeclaration" })
    private static final String logTag = AppConfig.TAG + ".InCallService";

    private boolean started;

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Service#onBind(android.content.Intent)
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.app.Service#onStartCommand(android.content.Intent, int, int)
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (!this.started) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            builder.setSmallIcon(R.drawable.toktv_ic_notification);

            // Any failure while looking up or decoding the app icon is only printed, and the
            // notification is still built with just the small icon.
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                // An icon id of 0 means the application declares no icon resource, so decoding is
                // skipped.
                if (packageInfo.applicationInfo.icon != 0) {
                    Bitmap largeIcon =
                            BitmapFactory.decodeResource(getResources(), packageInfo.applicationInfo.icon);
                    if (largeIcon != null) {
                        builder.setLargeIcon(largeIcon);
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            builder.setTicker(getString(R.string.toktv_notification_incall_ticker));
            builder.setContentTitle(getString(R.string.notification_incall_title));
            builder.setContentText(getString(R.string.toktv_notification_incall_text));

            Intent notificationIntent = IntentFactory.getInstance().getContentIntent();

            if (notificationIntent != null) {
                PendingIntent pendingIntent =
                        PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                builder.setContentIntent(pendingIntent);
            }

            Notification notification = builder.build();
            // Notification id 1 identifies this foreground notification to the system.
            startForeground(1, notification);
            this.started = true;
        }

        // START_NOT_STICKY means the system will not recreate the service by itself after killing
        // it.
        return START_NOT_STICKY;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Service#onCreate()
     */
    @Override
    public void onCreate() {
        super.onCreate();

        this.started = false;
    }
}
