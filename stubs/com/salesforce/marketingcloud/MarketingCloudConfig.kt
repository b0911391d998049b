// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud, no registry serves it): push service not rebuilt; the push module's settings, kept as given.
package com.salesforce.marketingcloud

import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

/**
 * Keeps each push setting exactly as set on the builder. build ignores its context and checks no
 * field, so a config missing its application id or access token still builds here, unlike the SDK,
 * which rejects one that lacks required settings.
 */
class MarketingCloudConfig private constructor(builder: Builder) {
    val applicationId: String? = builder.applicationId
    val accessToken: String? = builder.accessToken
    val senderId: String? = builder.senderId
    val marketingCloudServerUrl: String? = builder.marketingCloudServerUrl
    val mid: String? = builder.mid
    val delayRegistrationUntilContactKeyIsSet: Boolean = builder.delayRegistrationUntilContactKeyIsSet
    val inboxEnabled: Boolean = builder.inboxEnabled
    val geofencingEnabled: Boolean = builder.geofencingEnabled
    val analyticsEnabled: Boolean = builder.analyticsEnabled
    val notificationCustomizationOptions: NotificationCustomizationOptions? = builder.notificationCustomizationOptions

    class Builder internal constructor() {
        internal var applicationId: String? = null
        internal var accessToken: String? = null
        internal var senderId: String? = null
        internal var marketingCloudServerUrl: String? = null
        internal var mid: String? = null
        internal var delayRegistrationUntilContactKeyIsSet = false
        internal var inboxEnabled = false
        internal var geofencingEnabled = false
        internal var analyticsEnabled = false
        internal var notificationCustomizationOptions: NotificationCustomizationOptions? = null

        fun setApplicationId(value: String) = apply { applicationId = value }
        fun setAccessToken(value: String) = apply { accessToken = value }
        fun setSenderId(value: String) = apply { senderId = value }
        fun setMarketingCloudServerUrl(value: String) = apply { marketingCloudServerUrl = value }
        fun setMid(value: String) = apply { mid = value }
        fun setDelayRegistrationUntilContactKeyIsSet(value: Boolean) = apply { delayRegistrationUntilContactKeyIsSet = value }
        fun setInboxEnabled(value: Boolean) = apply { inboxEnabled = value }
        fun setGeofencingEnabled(value: Boolean) = apply { geofencingEnabled = value }
        fun setAnalyticsEnabled(value: Boolean) = apply { analyticsEnabled = value }
        fun setNotificationCustomizationOptions(value: NotificationCustomizationOptions) = apply { notificationCustomizationOptions = value }

        fun build(context: Context): MarketingCloudConfig = MarketingCloudConfig(this)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
