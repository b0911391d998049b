/*
 * Wraps one CoreAnalytics provider so it travels as a single value.
 */
package app.analytics2

import analytics.CoreAnalytics

class AnalyticsHolder(
    val analyticsProvider: CoreAnalytics
)
