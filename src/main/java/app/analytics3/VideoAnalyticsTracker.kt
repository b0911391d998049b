/*
 * Builds analytics events for video paywall and login screens and for player actions, and sends
 * each one to both the Adobe and Salesforce trackers held by the core analytics provider. The
 * screen-view methods share one parameter map built from the video, the current locale and the
 * time since publication. The first tracker gets that map and the second gets a copy of it.
 * Callers write unreported watch time into the public pendingWatchTime field, and the next view
 * event for an on-demand video reports it and resets it to 0.
 */
package app.analytics3

import analytics.CoreAnalytics
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.domain.videos.VideoEntity
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import java.util.Locale

class VideoAnalyticsTracker(
    private val analyticsProvider: CoreAnalytics,
    private val localePreferences: LocaleResolver,
) {

    /**
     * Watch time not yet sent. Only buildVideoEventParams reads it, and only for non-live videos,
     * so a value set during a live video carries over to the next on-demand event.
     */
    var pendingWatchTime: Int = 0

    /**
     * Each call sets the same keys. A live video reports "live" for duration and streaming and a
     * videotime of 0, while an on-demand video uses durationSec and drains pendingWatchTime.
     */
    private fun buildVideoEventParams(video: VideoEntity, fromRelated: Boolean): HashMap<String, String?> {
        val params = HashMap<String, String?>()
        params["videoname"] = video.title
        params["videoid"] = video.id.toString()
        params["videoaudio"] = localePreferences.getCurrentLocale().uppercase(Locale.getDefault())
        params["videoduracio"] = if (video.isLive) "live" else video.durationSec.toString()
        params["videostreaming"] = if (video.isLive) "live" else "on demand"
        // The checks run in order, so a video flagged both premium and isBarcaFans is reported as
        // "paid".
        params["videosuscripcio"] = when {
            video.isPremium -> "paid"
            video.isBarcaFans -> "registre"
            else -> "obert"
        }
        val datePublished = video.datePublished
        params["videodataPublicacio"] = datePublished.toString("dd/MM/yy")
        // The day-time period counts only whole days, with leftover time going into the hours
        // field. A video published 3 days and 5 hours ago gives "3", and a publication time in the
        // future gives a negative count.
        params["videodiesDesdePublicacio"] =
            Period(datePublished, DateTime.now(), PeriodType.dayTime()).days.toString()
        params["videorelacionat"] = fromRelated.toString()
        // Tags are joined with "|", so an empty tag list gives an empty string.
        params["videocategoria"] = video.tags.joinToString("|")
        // The accumulated watch time is reported once and then reset
        if (video.isLive) {
            // pendingWatchTime is left as it is here, so it is not lost on a live video.
            params["videotime"] = 0.toString()
        } else {
            params["videotime"] = pendingWatchTime.toString()
            pendingWatchTime = 0
        }
        return params
    }

    fun trackPaywallLoggedOutClick() {
        analyticsProvider.adobeAnalytics.trackEvent("button", "video", "paywall-loggedout")
        analyticsProvider.salesforceAnalytics.trackEvent("button", "video", "paywall-loggedout")
    }

    fun trackPaywallLoggedOutView(video: VideoEntity) {
        // None of the paywall or login views come from a related-video list, so fromRelated is
        // always false for them.
        val params = buildVideoEventParams(video, false)
        analyticsProvider.adobeAnalytics.trackState("Video \u2013 Paywall Logged Out", params)
        // Salesforce gets its own copy of the map, so the two trackers never hold the same map
        // instance.
        analyticsProvider.salesforceAnalytics.trackState("Video \u2013 Paywall Logged Out", HashMap(params))
    }

    fun trackLoginAsMemberClick() {
        analyticsProvider.adobeAnalytics.trackEvent("button", "video", "login-as-member")
        analyticsProvider.salesforceAnalytics.trackEvent("button", "video", "login-as-member")
    }

    fun trackLoginMethodsView(video: VideoEntity) {
        val params = buildVideoEventParams(video, false)
        analyticsProvider.adobeAnalytics.trackState("Video \u2013 Login Methods", params)
        analyticsProvider.salesforceAnalytics.trackState("Video \u2013 Login Methods", HashMap(params))
    }

    /** The freemium paywall shown to a signed-in user, with the video's properties. */
    fun trackPaywallFreemiumView(video: VideoEntity) {
        val params = buildVideoEventParams(video, false)
        analyticsProvider.adobeAnalytics.trackState("Video \u2013 Paywall Freemium", params)
        analyticsProvider.salesforceAnalytics.trackState("Video \u2013 Paywall Freemium", HashMap(params))
    }

    /** A watched segment of the video playing (each at most once per player). */
    fun trackSegment(segment: Int) {
        // The segment number is sent as the event's label string.
        analyticsProvider.adobeAnalytics.trackEvent("video", "segment", segment.toString())
        analyticsProvider.salesforceAnalytics.trackEvent("video", "segment", segment.toString())
    }

    fun trackVideoPause() {
        analyticsProvider.adobeAnalytics.trackEvent("button", "video", "pause")
        analyticsProvider.salesforceAnalytics.trackEvent("button", "video", "pause")
    }
}
