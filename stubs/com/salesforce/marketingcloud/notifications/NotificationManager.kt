// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud, no registry serves it): push service not rebuilt; the default channel and notification builder for a push message.
package com.salesforce.marketingcloud.notifications

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

object NotificationManager {
    private const val DEFAULT_CHANNEL_ID = "com.salesforce.marketingcloud.DEFAULT_CHANNEL"

    /** Creates the default channel when missing and returns its id. */
    @JvmStatic
    fun createDefaultNotificationChannel(context: Context): String {
        val channel = NotificationChannelCompat.Builder(DEFAULT_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName("Marketing")
            .build()
        NotificationManagerCompat.from(context).createNotificationChannel(channel)
        return DEFAULT_CHANNEL_ID
    }

    @JvmStatic
    fun getDefaultNotificationBuilder(
        context: Context,
        notificationMessage: NotificationMessage,
        channelId: String,
        smallIconResId: Int
    ): NotificationCompat.Builder =
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(smallIconResId)
            .setContentTitle(notificationMessage.title)
            .setContentText(notificationMessage.alert)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationMessage.alert))
}
