/*
 * Maps a download's state change to one status notification on the service. Completed downloads,
 * downloads stopped for the prefetch-done reason and failed downloads each get a notification
 * built by downloadManager.T with their own arguments. Every other state returns early. The result
 * is posted under the fixed id 56324, or that id is cancelled when T returned null, so each new
 * notification replaces the previous one.
 */
package com.kaltura.tvplayer.offline.exo;

import O8.d_2;
import O8.g;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.Objects;

import o3.a_2;

public final class DownloadNotificationListener implements g {

    public final ExoDownloadService service;
    public final a_2 downloadManager;

    public DownloadNotificationListener(a_2 downloadManager,
                                        ExoDownloadService service){
        this.downloadManager = downloadManager;
        this.service = service;
    }

    @Override
    public final void a(d_2 download, Exception e2) {
        // Only state 3 (completed), state 1 (stopped) with the prefetch-done stop reason, and
        // state 4 (failed) reach the notify step; any other state
        // returns and leaves the current notification as it is.
        Notification notification;
        if (download.b == 3 || (download.b == 1 && download.f == StopReason.prefetchDone.toExoCode())) {
            notification = downloadManager.T(service, 2131231357,
                    null,
                    2132017695, 0, 0, false, false, true);
        } else if (download.b == 4) {
            // For failures the text argument is one of two strings, chosen by whether download.g
            // is zero.
            notification = downloadManager.T(service, 2131231357,
                    download.g == 0 ? service.getString(2132017641) : service.getString(2132017642),
                    2132017698,
                    0,
                    0,
                    false,
                    false,
                    true);
        } else {
            return;
        }
        NotificationManager notificationManager =
                (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fails fast with NullPointerException if the service returns no notification manager,
        // before notify or cancel is reached.
        Objects.requireNonNull(notificationManager);
        // A null result from T clears the earlier notification instead of posting a new one.
        if (notification != null) {
            notificationManager.notify(56324, notification);
        } else {
            notificationManager.cancel(56324);
        }
    }
}
