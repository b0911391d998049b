/*
 * Declares the analytics calls for a user's taps on a clip: the action button, the mute toggle,
 * follow and unfollow. Each call takes the clip and its index, the feed type and position, the
 * search input and extra parameters. Any other clip activity goes through report, inherited from
 * Sink.
 */
package app.interactions

import clip2.ClipModel
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.ui.search.SearchInput
import feed.ClipFeedType

/**
 * The clip screens' analytics (ClipActivityTracker): the user's taps and toggles on a clip, and
 * any other clip activity through [Sink.report].
 */
interface ActivityTrackerInterface : Sink {
    /**
     * The action is given as its id, its index and the Action itself, each of which may be null.
     */
    fun trackActionButtonTap(
        clip: ClipModel,
        clipIndex: Int,
        pageId: String?,
        searchInput: SearchInput?,
        braneTraType: ClipFeedType,
        feedIndex: Int,
        storyId: String?,
        isVisible: Boolean,
        actionId: String?,
        actionIndex: Int?,
        action: Action?,
        isMuted: Boolean,
        analyticsParams: HashMap<String, String>
    )

    /**
     * isNowMuted is the state after the toggle, where the other calls take isMuted.
     */
    fun trackMuteToggle(
        clip: ClipModel,
        clipIndex: Int,
        pageId: String?,
        searchInput: SearchInput?,
        braneTraType: ClipFeedType,
        feedIndex: Int,
        isVisible: Boolean,
        isNowMuted: Boolean,
        analyticsParams: HashMap<String, String>
    )

    /**
     * Follow and unfollow take the same parameters, so only the method called tells them apart.
     */
    fun trackFollowTap(
        clipCategory: StorytellerCategory,
        clip: ClipModel,
        clipIndex: Int,
        pageId: String?,
        sourceId: String?,
        braneTraType: ClipFeedType,
        feedIndex: Int,
        searchInput: SearchInput?,
        isVisible: Boolean,
        isMuted: Boolean,
        analyticsParams: HashMap<String, String>,
    )

    /**
     * These take a sourceId where trackActionButtonTap takes a storyId.
     */
    fun trackUnfollowTap(
        clipCategory: StorytellerCategory,
        clip: ClipModel,
        clipIndex: Int,
        pageId: String?,
        sourceId: String?,
        braneTraType: ClipFeedType,
        feedIndex: Int,
        searchInput: SearchInput?,
        isVisible: Boolean,
        isMuted: Boolean,
        analyticsParams: HashMap<String, String>,
    )
}
