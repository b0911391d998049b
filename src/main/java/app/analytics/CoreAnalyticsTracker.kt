package app.analytics

import analytics.CoreAnalytics
import analytics2.AnalyticsSink

/**
 * [AnalyticsSink] that forwards each event to both providers held by [CoreAnalytics].
 */
class CoreAnalyticsTracker(@JvmField val coreAnalytics: CoreAnalytics) : AnalyticsSink {
    override fun trackEvent(eventName: String?) {
        // adobeAnalytics is always called before salesforceAnalytics, and a null eventName reaches
        // both as an empty name.
        coreAnalytics.adobeAnalytics.trackEvent(eventName.orEmpty())
        coreAnalytics.salesforceAnalytics.trackEvent(eventName.orEmpty())
    }
}
