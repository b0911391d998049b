/*
 * Holds the settings and metric values for a playback analytics session as plain mutable
 * properties, most of them nullable, with null meaning unset. Callers read and write the fields
 * directly, and nothing here checks what is written. Only streamingProtocol and transportFormat
 * have checked accessors, validStreamingProtocol and validTransportFormat, which pass a value
 * through only when it matches a fixed uppercase list. Bundle fields marked @Transient are left
 * out when the object goes through a serializer that honours the JVM transient modifier.
 */
package valnora.config

import android.os.Bundle
import android.util.Log
import kotlin.jvm.Transient

class ValnoraOptions {
    var adMetrics: Bundle? = null
    var nodeHost: String? = null
    var nodeType: String? = null
    var sessionMetrics: String? = null
    var userType: String? = null
    var contentCustomDimension1: String? = null
    var contentCustomDimension2: String? = null
    var contentCustomDimension3: String? = null
    var contentCustomDimension6: String? = null
    var contentCustomDimension7: String? = null
    var contentCustomDimension8: String? = null
    var contentCustomDimension10: String? = null
    var contentDuration: Double? = null
    var adPlaybackType: String? = null
    var isDebug: Boolean = false
    var adCustomData: String? = null
    var outputMode: String? = null
    var isHighAccuracy: Boolean = false
    var deviceBrand: String? = null
    var deviceModel: String? = null
    var deviceOs: String? = null
    var mediaResource: String? = null
    var sessionRoot: String? = null
    var adBreakType: String? = null
    /**
     * Nullable Boolean, so null (not set) stays distinct from an explicit false; isLive below
     * works the same way.
     */
    var isAdsEnabled: Boolean? = null
    var parentId: String? = null
    var isLogEnabled: Boolean = false
    var transactionCode: String? = null
    var isOffline: Boolean = false
    var adAdapterName: String? = null
    var httpSecret: String? = null
    var audioLang: String? = null
    var isSeeking: Boolean = false
    var manifest: String? = null
    var ipAddress: String? = null
    var sessionId: String? = null
    var adBreakPosition: String? = null
    var deviceType: String? = null
    var transcode: String? = null
    var geoRegion: String? = null
    var appName: String? = null
    var cdnNodes: Array<String>? = null
    var playerId: String? = null
    var cdnTraffic: Array<String>? = null
    var rendererName: String? = null
    var adBreakTimes: Array<String>? = null
    var entryPoint: String? = null
    var streamingProtocol: String? = null
    var adCount: Int? = null
    var vendor: String? = null
    var pausedSince: Long? = null
    var cdnProvider: String? = null
    var pauseDuration: Long? = null
    var adEventsFired: ArrayList<Any?>? = null
    var isBuffering: Boolean = false
    var isPaused: Boolean = false
    var referrer: String? = null
    var lang: String? = null
    var isp: String? = null
    var pageName: String? = null
    var isInitiated: Boolean = false
    var bitrate: Int? = null
    var cdnName: String? = null
    var isLive: Boolean? = null

    /**
     * Unlike the other transient bundles, extras starts as null, so readers must null-check it
     * before use.
     */
    @Transient
    var extras: Bundle? = null
    var isDrm: Boolean = false
    var frameRate: Int? = null
    var pluginInfo: String? = null
    var isMuted: Boolean = false
    var isPlayrateReported: Boolean = false
    var httpHeaders: String? = null
    var appReleaseVersion: String? = null
    var routeHost: String? = null
    var overrideHost: String? = null
    var pluginVersion: String? = null
    var isPremium: Boolean = false
    var adGenreLabel: String? = null
    var adPosition: String? = null
    var isPing: Boolean = false
    var adResourceUrl: String? = null
    var adSubtitle: String? = null
    var adEnded: Boolean = false
    /**
     * droppedFrames is non-null and starts at 0, unlike the nullable counters adCount, bitrate and
     * frameRate.
     */
    var droppedFrames: Int = 0
    var adProviderName: String? = null
    var adEnabled: Boolean = false
    var adCreativeId: String? = null
    var adPlayrateRaw: String? = null
    var adProvider: String? = null
    var adSystem: String? = null
    var adMediaUrl: String? = null
    var adPlayerVersion: String? = null
    var startTime: Long? = null
    var adNumber: String? = null
    var adTitleSuffix: String? = null
    var adWindowType: String? = null
    var adJoinDuration: String? = null
    var adTitleText: String? = null
    var viewId: String? = null
    var pingTime: String? = null
    var previousCdn: String? = null
    var contentDrm: String? = null
    var contentId: String? = null
    var contentTitle: String? = null
    var contentGenre: String? = null
    var contentResourceUrl: String? = null
    var contentChannel: String? = null
    var contentTvShow: String? = null
    var contentSeason: String? = null
    var contentEpisode: String? = null
    var contentMetadata: String? = null
    var adCampaign: String? = null
    var contentRating: String? = null
    var playrate: Double? = null
    var contentLanguage: String? = null
    var transportFormat: String? = null
    var contentSubtitles: String? = null
    var contentPackage: String? = null
    var contentSaga: String? = null
    var contentType: String? = null
    var contentPlaybackType: String? = null
    var contentCdn: String? = null
    /**
     * testAccount and defaultHost are among the few strings with a non-null default, so they hold
     * a value even when a caller never assigns them.
     */
    var testAccount: String? = "nicetest"

    /**
     * These transient bundles start empty rather than null, so values can be put into them
     * straight away; each instance gets its own Bundle.
     */
    @Transient
    var preferences = Bundle()

    @Transient
    var eventExtras = Bundle()

    @Transient
    var adExtras = Bundle()

    var contentMetrics = Bundle()
    var tags = ArrayList<Any?>()
    var defaultHost: String? = "a-fds.youborafds01.com"
    /**
     * These switches default to on and stay on unless a caller clears them.
     */
    var isAdapterRunning: Boolean = true
    var isCdnDetectionEnabled: Boolean = true
    var sendWhenOffline: Boolean = true
    var isAutoStartEnabled: Boolean = true
    var pingIntervalSeconds: Int = 60
    var cdnHeaderName: String? = "x-cdn-forward"
    /**
     * A mutable ArrayList of eight names, so callers may add or remove entries.
     */
    var knownCdns = arrayListOf("Akamai", "Cloudfront", "Level3", "Fastly", "Highwindws", "Telefonica", "Amazon", "Edgecast")

    @Transient
    var contentExtras = Bundle()
    var pendingEvents = ArrayList<Any?>()

    /**
     * Returns streamingProtocol only when it exactly matches one of the seven listed names; the
     * check is case-sensitive, so "HLS" passes while "hls" yields null and a warning.
     */
    val validStreamingProtocol: String?
        get() {
            val keys = listOf<String>("HDS", "HLS", "MSS", "DASH", "RTMP", "RTP", "RTSP")
            // The let block always returns from the getter, so the elvis branch is reached only
            // when streamingProtocol is null, which yields null without logging.
            streamingProtocol?.let { protocol ->
                if (!keys.contains(protocol)) {
                    Log.w("Valnora", "contentStreamingProtocol has a not valid value")
                    return null
                }
                return protocol

            } ?: return null
        }

    /**
     * Same rule for transportFormat against three names: "MP4" is returned, "mp4" or any other
     * value logs a warning and yields null, and null yields null silently.
     */
    val validTransportFormat: String?
        get() {
            val keys = listOf<String>("TS", "MP4", "CMF")
            transportFormat?.let { format ->
                if (keys.contains(format)) {
                    return format
                } else {
                    Log.w("Valnora", "transportFormat has a not valid value")
                    return null
                }
            } ?: return null
        }

}
