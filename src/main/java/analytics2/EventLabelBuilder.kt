/*
 * Joins three labels into one string, e.g. "a", "b", "c" becomes "a - b - c".
 */
package analytics2

import analytics.CoreAnalytics

class EventLabelBuilder(@JvmField val analyticsProvider: CoreAnalytics) : AnalyticsLabels {
    companion object {
        @JvmStatic
        fun joinLabels(l1: String, l2: String, l3: String) = "$l1 - $l2 - $l3"
    }
}
