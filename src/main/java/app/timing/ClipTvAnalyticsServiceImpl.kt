package app.timing

import androidx.compose.foundation.pager.PagerState
import app.branetra.BraneTraUiModel
import app.interactions.ActivityEventTrackerState
import app.interactions.ClipInteractionContract
import app.interactions.ClipInteractionsController
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.ui.compose.embedded.EmbeddedClipsPageType
import customviews.StoryPlayer
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.z_2

/**
 * Pager-driven clip analytics. storyPlayer, braneTra and pager are lateinit, so every track call
 * throws UninitializedPropertyAccessException until they are assigned.
 */
class ClipTvAnalyticsServiceImpl(
    private val clipAnalyticsUseCase: ClipInteractionContract,
    private val playbackAnalyticsUseCase: ActivityEventTrackerState,
    private val collection: String,
) : TimingListener {
    private val valueHolders: MutableMap<String, ClipTvAnalyticsValueHolder> = mutableMapOf()
    private val braneTraType = EmbeddedClipsPageType.ForYou(false)
    lateinit var storyPlayer: StoryPlayer
    private var pageIndex = 0
    private var lastPageIndex = 0
    lateinit var braneTra: BraneTraUiModel
    var openedReason: OpenedReason? = null
    var sessionStartTime = 0L
    lateinit var pager: PagerState
    val scope = CoroutineScope(CoroutineName("ClipTvAnalyticsServiceImpl") + z_2.e() + Dispatchers.Main)

    val pageCount: Int
        get() = pager.pageCount

    /**
     * One holder per clip id, created on first use and kept for the life of this service. A
     * repeated id shares the same holder.
     */
    fun getValueHolder(clipId: String): ClipTvAnalyticsValueHolder =
        valueHolders.getOrPut(clipId) { ClipTvAnalyticsValueHolder() }

    fun trackNextClip() {
        // The finished event goes out first. Both events read pager.currentPage, so they describe
        // the same clip.
        trackFinishedClip()
        val currentPageIndex = pager.currentPage
        // braneTra.clips must have an entry for every pager page, or this indexing throws.
        val clip = braneTra.clips[currentPageIndex]
        // Positions are 1-based: page index 2 is reported as position 3.
        val position = currentPageIndex + 1
        val totalClips = pageCount
        // This cast throws ClassCastException unless the contract is a ClipInteractionsController.
        val analytics = clipAnalyticsUseCase as ClipInteractionsController
        analytics.track(
            StorytellerUserActivity(
                eventType = StorytellerUserActivity.EventType.NEXT_CLIP,
                isAd = false,
                clipId = clip.id,
                title = clip.title,
                position = position,
                ctaType = clip.primaryAction?.actionType?.value,
                hasPrimaryAction = clip.hasPrimaryAction,
                url = clip.primaryAction?.uri?.let { analytics.actionUrl(it, clip) },
                ctaTitle = clip.primaryAction?.label,
                isInteractive = clip.hasSecondaryActions(),
                secondaryActionUris = clip.secondaryActionUris,
                secondaryActionLabels = clip.secondaryActionLabels,
                secondaryActionKinds = clip.secondaryActionKinds,
                feedName = analytics.braneTraTypes.toFeedName(braneTraType),
                feedTotalCount = totalClips,
                isMuted = false,
                durationMillis = clip.duration?.toLong(),
                primaryActionId = clip.primaryAction?.id,
                viewInstanceId = null,
                searchTerm = null,
                sortOrder = null,
                isLiveClip = clip.isLive,
                feedCategory = clip.navigableCategories,
                collection = collection,
                categories = clip.categories,
                metadata = clip.analyticsMetadata,
            )
        )
    }

    fun trackFinishedClip() {
        val currentPageIndex = pager.currentPage
        val clip = braneTra.clips[currentPageIndex]
        val valueHolder = getValueHolder(clip.id)
        val clipNumber = currentPageIndex + 1
        val finishReason = valueHolder.flags
        val totalTime = valueHolder.durationUs
        val currentTime = System.currentTimeMillis()
        // The open interval is added only while hasEnd is set. For example, durationUs 4000,
        // startUs 10000 and a current time of 12500 give 4000 + 2500 = 6500.
        val watchTime = if (valueHolder.hasEnd) {
            currentTime - valueHolder.startUs
        } else 0L
        val finalWatchTime = totalTime + watchTime

        val totalClips = pageCount
        val analytics = clipAnalyticsUseCase as ClipInteractionsController
        analytics.track(
            StorytellerUserActivity(
                eventType = StorytellerUserActivity.EventType.FINISHED_CLIP,
                isAd = false,
                clipId = clip.id,
                title = clip.title,
                position = clipNumber,
                ctaType = clip.primaryAction?.actionType?.value,
                hasPrimaryAction = clip.hasPrimaryAction,
                url = clip.primaryAction?.uri?.let { analytics.actionUrl(it, clip) },
                ctaTitle = clip.primaryAction?.label,
                isInteractive = clip.hasSecondaryActions(),
                secondaryActionUris = clip.secondaryActionUris,
                secondaryActionLabels = clip.secondaryActionLabels,
                secondaryActionKinds = clip.secondaryActionKinds,
                averageVolumeLevel = finishReason,
                feedName = analytics.braneTraTypes.toFeedName(braneTraType),
                feedTotalCount = totalClips,
                isMuted = false,
                finishReason = "natural",
                durationMillis = clip.duration?.toLong(),
                primaryActionId = clip.primaryAction?.id,
                viewInstanceId = null,
                searchTerm = null,
                sortOrder = null,
                viewedDuration = finalWatchTime.toFloat(),
                isLiveClip = clip.isLive,
                feedCategory = clip.navigableCategories,
                collection = collection,
                categories = clip.categories,
                metadata = clip.analyticsMetadata,
            )
        )
        // Resetting after the event keeps a later finish of this clip from counting the same time
        // again.
        val resetHolder = getValueHolder(clip.id)
        resetHolder.startUs = 0
        resetHolder.durationUs = 0
        resetHolder.hasEnd = false
        resetHolder.flags = 0
    }

    companion object
}
