/*
 * Configures the Marketing Cloud SDK for push, inbox, geofencing and analytics from string
 * resources, then finishes push setup once the SDK reports its initialisation. Registration is
 * held until a contact key exists, and the init callback supplies one from the device's ANDROID_ID
 * when the repository has none. Geofence location is requested separately, right after configure
 * is called.
 */
package com.pl.barcelona.notifications

import android.content.Context
import android.provider.Settings
import app.log.Logs.logVerbose
import com.pl.barcelona.BarcelonaApplication
import com.pl.barcelona.R
import com.pl.barcelona.data.location.SalesForceLocationManager
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import io.reactivex.functions.Consumer
import notifications.NotificationsSalesforceRepository

class NotificationsSalesForceConfigHandler(
    private val context: Context,
    private val notificationsSalesforceRepository: NotificationsSalesforceRepository,
    private val salesForceLocationManager: SalesForceLocationManager
) {

    fun initSDK(application: BarcelonaApplication) {
        SFMCSdk.configure(
            application, SFMCSdkModuleConfig.build {
                pushModuleConfig = MarketingCloudConfig.builder().apply {
                    // Pairs with the contact key set in the init callback below: until a key is
                    // set, the SDK holds back registration.
                    setDelayRegistrationUntilContactKeyIsSet(true)
                    setApplicationId(context.getString(R.string.marketing_cloud_app_id))
                    setAccessToken(context.getString(R.string.marketing_cloud_access_token))
                    setSenderId(context.getString(R.string.marketing_cloud_sender_id))
                    setMarketingCloudServerUrl(context.getString(R.string.marketing_cloud_server_url))
                    setMid(context.getString(R.string.marketing_cloud_mid))
                    setInboxEnabled(true)
                    setGeofencingEnabled(true)
                    setAnalyticsEnabled(true)
                    // Every incoming message is built with the SDK's default builder on its
                    // default channel, using the app's push icon, and auto-cancel removes the
                    // notification once it is tapped.
                    setNotificationCustomizationOptions(
                        NotificationCustomizationOptions.create { _, notificationMessage ->
                            NotificationManager.getDefaultNotificationBuilder(
                                context, notificationMessage,
                                NotificationManager.createDefaultNotificationChannel(context),
                                R.drawable.ic_push_icon
                            ).setAutoCancel(true)
                        }
                    )
                }
                .build(application)
            }
        ) { initStatus ->
            logVerbose("Sdk Init completed with status --> ${initStatus.status}")

            // Runs inside the init callback, so these repository calls happen only after the SDK
            // has reported a status, whatever that status is.
            notificationsSalesforceRepository.enablePushNotifications(true)
            notificationsSalesforceRepository.getPushContactKey()
                .subscribe(Consumer<String?> {
                    // Only an absent or empty key is replaced, so an existing key is never
                    // overwritten here.
                    if (it.isNullOrEmpty()) {
                        notificationsSalesforceRepository.setPushContactKey(
                            Settings.Secure.getString(context.contentResolver,
                                Settings.Secure.ANDROID_ID)
                        )
                    }
                })
        }

        // Called right after configure returns, not from the init callback.
        salesForceLocationManager.tryToEnableGeoFenceLocation()
    }

}
