package app.interactions

import clip2.ClipKey
import clip2.ClipModel
import com.torsano.ui.search.SearchInput
import ads.AdFormat
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.remote.dtos.PageType
import feed.ClipFeedType

/**
 * The clip screens' ads analytics: the ads shown between clips, and their user activities through
 * [Sink.report].
 */
interface ClipAdsAnalytics : Sink {
    /** The ad [clip] of the feed [clipKey] was dismissed. */
    fun trackAdEvent(
        clip: ClipModel,
        clipKey: ClipKey,
        isAdWebClick: Boolean,
        adLabel: String?,
        adTitle: String?,
        adResourceUrl: String?,
        searchInput: SearchInput?,
        totalClips: Int,
        isMuted: Boolean,
        analyticsContext: HashMap<String, String>?,
    )

    /** The ad [title]'s action button was tapped. */
    fun trackAdAction(
        subtitle: String?,
        title: String,
        adId: String?,
        hasAction: Boolean,
        actionType: String?,
        actionText: String?,
        actionUrl: String?,
        collection: String,
        searchInput: SearchInput?,
        adFormat: AdFormat?,
        googleAdResponseId: String?,
        pageType: PageType,
        feedType: ClipFeedType,
        clipIndex: Int,
        categories: List<StorytellerCategory>,
        feedPosition: Int,
        isMuted: Boolean,
        durationSeconds: Int?,
        extras: HashMap<String, String>?,
    )

    /** The ad [clip] was muted or unmuted ([isMuted]: the state after the change). */
    fun trackAdView(
        subtitle: String?,
        collection: String,
        clipIndex: Int,
        clip: ClipModel,
        searchInput: SearchInput?,
        feedType: ClipFeedType,
        feedPosition: Int,
        isMuted: Boolean,
        extras: HashMap<String, String>?,
    )

    /** Queues the ad's tracking [pixels] of [eventType] for the interactions daemon to fire. */
    fun fireTrackingPixels(eventType: StorytellerUserActivity.EventType, pixels: List<String>)
}
