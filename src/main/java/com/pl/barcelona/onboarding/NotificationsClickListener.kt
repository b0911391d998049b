/*
 * Shared click handler for the notifications screen, with the kind value picking the action. Kind
 * 0 only closes the router. Kind 1 records a save event and finishes. Any other kind records a
 * deactivate-all event, removes every notification through the presenter and finishes. Both
 * tracking branches send the same event to two analytics providers before navigating.
 */
package com.pl.barcelona.onboarding

import android.view.View
import com.pl.barcelona.analytics.AnalyticsTrackerImpl
import routing.ActionRouter

class NotificationsClickListener(private val owner: NotificationsFragment2,
                                 private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val navigationCallback : ActionRouter?
        when (kind) {
            // Closes without tracking anything; nothing happens if no router is set.
            0 -> {
                navigationCallback = owner.navigationCallback
                if (navigationCallback != null) {
                    navigationCallback.close()
                }

            }
            1 -> {
                // The cast fails unless appAnalytics is an AnalyticsTrackerImpl.
                val analyticsProvider = (owner.appAnalytics as AnalyticsTrackerImpl).analyticsProvider
                analyticsProvider.adobeAnalytics.trackEvent("notifications", "main-app-notifications", "save", "button")
                // The Salesforce call reuses the Adobe event's category, label and term, tagged
                // with a fixed event_id.
                val params = hashMapOf<String, String?>("event_id" to "NSogACNh", "category" to "main-app-notifications",
                    "label" to "save", "term" to "button")
                analyticsProvider.salesforceAnalytics.trackState("event_uid", params)
                navigationCallback = owner.navigationCallback
                if (navigationCallback != null) {
                    navigationCallback.finish()
                }

            }
            else -> {
                // Same cast requirement as the save branch.
                val analyticsProvider = (owner.appAnalytics as AnalyticsTrackerImpl).analyticsProvider
                analyticsProvider.adobeAnalytics.trackEvent("notifications", "main-app-notifications", "deactivated-all", "button")
                val params = hashMapOf<String, String?>("event_id" to "NSogACNh", "category" to "main-app-notifications",
                    "label" to "deactivated-all", "term" to "button")
                analyticsProvider.salesforceAnalytics.trackState("event_uid", params)
                // Notifications are removed before finishing, so the removal is requested even if
                // no router is set.
                owner.notificationsPresenter.removeAllNotifications()
                navigationCallback = owner.navigationCallback
                if (navigationCallback != null) {
                    navigationCallback.finish()
                }

            }
        }

    }
}
