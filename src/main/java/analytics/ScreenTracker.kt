/*
 * Forwards a screen view to both analytics backends, first the Adobe tracker and then the
 * Salesforce one.
 */
package analytics

class ScreenTracker(val coreAnalytics: CoreAnalytics) {

    fun trackScreen(screenName: String) {
        with(coreAnalytics) {
            adobeAnalytics.trackScreen(screenName)
            salesforceAnalytics.trackScreen(screenName)
        }
    }
}
