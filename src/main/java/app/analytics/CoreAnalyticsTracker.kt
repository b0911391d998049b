package app.analytics

import analytics.Analytics2
import analytics.CoreAnalytics

/**
 * [AnalyticsSink] that forwards each event to both providers held by [CoreAnalytics].
 */
class CoreAnalyticsTracker(@JvmField val coreAnalytics: CoreAnalytics) : AnalyticsSink {
    override fun trackEvent(eventName: String?) {
        // adobeAnalytics is always called before salesforceAnalytics, and a null eventName reaches
        // both unchanged.
        Analytics2.track(coreAnalytics.adobeAnalytics, eventName)
        Analytics2.track(coreAnalytics.salesforceAnalytics, eventName)
    }
}
