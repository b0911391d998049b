package com.pl.barcelona.analytics

import analytics.Analytics2
import analytics.CoreAnalytics
import com.pl.barcelona.data.common.CategoryTextResolver

class AnalyticsTrackerImpl(
    categoryMapper: CategoryTextResolver,
    private val analyticsProvider: CoreAnalytics
) : AnalyticsHelper {

    override fun trackScheduleRegularTicket(label: String) {
        analyticsProvider.apply {
            adobeAnalytics.track(
                eventName = "buy-tickets-fut-reg",
                category = "schedule",
                label = label,
            )
            // Regular and VIP tickets send the same secondary event id; only the Adobe event name
            // tells them apart.
            secondaryAnalytics.trackEvent(
                "event_uid",
                mapOf("event_id" to "NSovj62W", "category" to "schedule", "label" to label),
            )
        }
    }

    override fun trackScheduleVipTicket(label: String) {
        analyticsProvider.apply {
            adobeAnalytics.track(
                eventName = "buy-tickets-fut-vip",
                category = "schedule",
                label = label,
            )
            secondaryAnalytics.trackEvent(
                "event_uid",
                mapOf("event_id" to "NSovj62W", "category" to "schedule", "label" to label),
            )
        }
    }

    override fun trackButtonClick(params: HashMap<String, Any>) {
        analyticsProvider.adobeAnalytics.trackEvent(eventName = "button", parameters = params)
    }

    override fun trackFormattedEvent(
        name: String,
        format: String,
        vararg args: String,
    ) {
        var fName = name
        // With no args the name is used verbatim, so a literal '%' in it is never read as a format
        // specifier.
        if (args.isNotEmpty()) {
            fName = String.format(fName, *args)
        }

        // Both trackers get the same formatted screen name and format tag.
        analyticsProvider.adobeAnalytics.trackScreen(fName, mapOf("format" to format))
        analyticsProvider.secondaryAnalytics.trackScreen(fName, mapOf("format" to format))
    }

    /**
     * The cast throws ClassCastException if adobeAnalytics is not an Analytics2; the same holds
     * for setUserType.
     */
    override fun setUserId(userId: String) {
        (analyticsProvider.adobeAnalytics as Analytics2).section = userId
    }

    override fun setUserType(userType: String) {
        (analyticsProvider.adobeAnalytics as Analytics2).subsection = userType
    }
}
