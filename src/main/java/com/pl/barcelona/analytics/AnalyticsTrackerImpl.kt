/*
 * Routes the app's tracking calls to the analytics backends held by a CoreAnalytics provider.
 * Schedule ticket taps and formatted screen events go to both the Adobe and Salesforce trackers.
 * Button clicks and generic events go only to Adobe. The user and screen setters cast the Adobe
 * tracker to BaseAnalytics and write its section or subsection fields, so they depend on that
 * runtime type.
 */
package com.pl.barcelona.analytics

import analytics.BaseAnalytics
import analytics.CoreAnalytics
import com.pl.barcelona.data.common.CategoryTextResolver

class AnalyticsTrackerImpl(
    categoryMapper: CategoryTextResolver,
    val analyticsProvider: CoreAnalytics
) : AnalyticsHelper {

    /**
     * The regular and VIP methods differ only in the Adobe event name; Salesforce gets the same
     * fixed event_id for both, told apart only by label.
     */
    override fun trackScheduleRegularTicket(label: String) {
        analyticsProvider.apply {
            adobeAnalytics.trackEvent(
                name = "buy-tickets-fut-reg",
                category = "schedule",
                label = label,
            )
            salesforceAnalytics.trackState(
                "event_uid",
                hashMapOf("event_id" to "NSovj62W", "category" to "schedule", "label" to label),
            )
        }
    }

    override fun trackScheduleVipTicket(label: String) {
        analyticsProvider.apply {
            adobeAnalytics.trackEvent(
                name = "buy-tickets-fut-vip",
                category = "schedule",
                label = label,
            )
            salesforceAnalytics.trackState(
                "event_uid",
                hashMapOf("event_id" to "NSovj62W", "category" to "schedule", "label" to label),
            )
        }
    }

    override fun trackButtonClick(params: HashMap<String, Any>) {
        // Every value is turned into a string with toString, and the result is a new map, so the
        // caller's map is not changed.
        analyticsProvider.adobeAnalytics.trackState("button", HashMap(params.mapValues { it.value.toString() }))
    }

    override fun trackFormattedEvent(
        name: String,
        format: String,
        vararg args: String,
    ) {
        // The name is used as a format pattern only when args are given, for example "match_%s"
        // with "123" gives "match_123". With no args, a name containing % is sent unchanged. The
        // format argument is never a pattern; it is only sent as the "format" parameter.
        var fName = name
        if (args.isNotEmpty()) {
            fName = String.format(fName, *args)
        }

        analyticsProvider.adobeAnalytics.trackScreen(fName, hashMapOf("format" to format))
        analyticsProvider.salesforceAnalytics.trackScreen(fName, hashMapOf("format" to format))
    }

    /**
     * The cast throws ClassCastException if adobeAnalytics is not a BaseAnalytics; the same holds
     * for setUserType.
     */
    override fun setUserId(userId: String) {
        (analyticsProvider.adobeAnalytics as BaseAnalytics).section = userId
    }

    override fun setUserType(userType: String) {
        (analyticsProvider.adobeAnalytics as BaseAnalytics).subsection = userType
    }

    /**
     * This writes the same section field as setUserId, so whichever of the two runs last sets the
     * value.
     */
    override fun setScreen(screen: String) {
        (analyticsProvider.adobeAnalytics as BaseAnalytics).section = screen
    }

    /**
     * This shares the subsection field with setUserType.
     */
    override fun setSubScreen(subScreen: String) {
        (analyticsProvider.adobeAnalytics as BaseAnalytics).subsection = subScreen
    }

    /**
     * Only Adobe receives these events.
     */
    override fun track(eventName: String, category: String, label: String) {
        analyticsProvider.adobeAnalytics.trackEvent(name = eventName, category = category, label = label)
    }
}
