package app.interactions

import clip2.ClipKey
import clip2.ClipModel
import com.torsano.ui.search.SearchInput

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
}
