/*
 * Reports each content like to the Adobe tracker only, labelled with the content title.
 */
package analytics

class ContentLikeTracker(private val analytics: CoreAnalytics) : ClapAnalytics {

    override fun trackLike(contentTitle: String) {
        analytics.adobeAnalytics.trackEvent("like", "go-exampleclub", contentTitle)
    }
}
