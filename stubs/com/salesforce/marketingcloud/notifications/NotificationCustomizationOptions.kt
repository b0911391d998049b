// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud, no registry serves it): push service not rebuilt; how each push notification is built.
package com.salesforce.marketingcloud.notifications

import android.content.Context
import androidx.core.app.NotificationCompat

class NotificationCustomizationOptions private constructor(val notificationBuilder: NotificationBuilder) {
    fun interface NotificationBuilder {
        fun setupNotificationBuilder(context: Context, notificationMessage: NotificationMessage): NotificationCompat.Builder
    }

    companion object {
        @JvmStatic
        fun create(builder: NotificationBuilder): NotificationCustomizationOptions = NotificationCustomizationOptions(builder)
    }
}
