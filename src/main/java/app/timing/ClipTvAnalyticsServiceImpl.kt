/*
 * Sends clip activity events for a pager of clips. Each report reads pager.currentPage, picks that
 * index of braneTra.clips, builds a StorytellerUserActivity with a 1-based clipIndex and passes it
 * to clipAnalyticsUseCase cast to ClipInteractionsController, so any other implementation throws
 * ClassCastException. Watch time lives in one ClipTvAnalyticsValueHolder per clip id, in
 * milliseconds from System.currentTimeMillis. trackPageChanges opens an interval,
 * trackPlayerEvents closes it on pause, and trackFinishedClip adds any open interval, reports the
 * total and zeroes the holder. The three suspend collectors run until their coroutine is
 * cancelled, and storyPlayer, braneTra and pager must be assigned before any of them runs.
 */
package app.timing

import androidx.compose.foundation.pager.PagerState
import app.branetra.BraneTraUiModel
import app.interactions.ActivityTrackerInterface
import app.interactions.ClipInteractionContract
import app.interactions.ClipInteractionsController
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.ui.compose.embedded.EmbeddedClipsPageType
import customviews.StoryPlayer
import customviews.StorytellerPlayerImpl
import androidx.compose.runtime.snapshotFlow
import com.torsano.domain.clips.entities.Clip
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Pager-driven clip analytics. storyPlayer, braneTra and pager are lateinit, so every track call
 * throws UninitializedPropertyAccessException until they are assigned.
 */
class ClipTvAnalyticsServiceImpl(
    internal val clipAnalyticsUseCase: ClipInteractionContract,
    private val playbackAnalyticsUseCase: ActivityTrackerInterface,
    internal val collection: String,
) : TimingListener {
    /**
     * Holders are created on first lookup and never removed; trackFinishedClip zeroes one but
     * leaves it in the map, so two pages showing the same clip id share one holder.
     */
    private val valueHolders: MutableMap<String, ClipTvAnalyticsValueHolder> = mutableMapOf()
    internal val braneTraType = EmbeddedClipsPageType.ForYou(false)
    lateinit var storyPlayer: StoryPlayer
    /**
     * Counts page-change emissions; it is 0 only before the first one, which is how the first
     * opened event gets openedReason instead of SWIPE.
     */
    internal var pageIndex = 0
    internal var lastPageIndex = 0
    lateinit var braneTra: BraneTraUiModel
    /**
     * Read only for the first opened event; if it is null there, the event's openedReason is null.
     */
    var openedReason: OpenedReason? = null
    var sessionStartTime = 0L
    lateinit var pager: PagerState
    /**
     * SupervisorJob keeps one failing child from cancelling its siblings, and Dispatchers.Main
     * runs them on the main thread.
     */
    val scope = CoroutineScope(CoroutineName("ClipTvAnalyticsServiceImpl") + SupervisorJob() + Dispatchers.Main)

    val pageCount: Int
        get() = pager.pageCount

    /**
     * getOrPut makes the lookup both a read and an insert, so asking about any clip id always
     * returns a holder.
     */
    fun getValueHolder(clipId: String): ClipTvAnalyticsValueHolder =
        valueHolders.getOrPut(clipId) { ClipTvAnalyticsValueHolder() }

    /**
     * Closes out the current clip with trackFinishedClip first, then reports NEXT_CLIP for the
     * page the pager shows at that moment; for page 2 that is clipIndex 3. Unlike clipActivity, it
     * sends isAd false and resolves the URL through analytics.actionUrl.
     */
    fun trackNextClip() {
        trackFinishedClip()
        val currentPageIndex = pager.currentPage
        // braneTra.clips must have an entry for every pager page, or this indexing throws.
        val clip = braneTra.clips[currentPageIndex]
        val position = currentPageIndex + 1
        val totalClips = pageCount
        val analytics = clipAnalyticsUseCase as ClipInteractionsController
        // The activity is built on this version's fields; the feed name, feed count and secondary
        // actions have no field in it.
        analytics.track(
            StorytellerUserActivity(
                type = StorytellerUserActivity.EventType.NEXT_CLIP,
                isAd = false,
                clipId = clip.id,
                clipTitle = clip.title,
                clipIndex = position,
                clipActionType = clip.primaryAction?.type?.value,
                clipHasAction = clip.hasPrimaryAction,
                clipActionUrl = clip.primaryAction?.url?.let { analytics.actionUrl(it, clip) },
                clipActionText = clip.primaryAction?.text,
                isMuted = false,
                duration = clip.duration?.toLong(),
                isLive = clip.isLive,
                collection = collection,
                categories = clip.categories.map { it.name },
                categoryDetails = clip.categories,
                metadata = clip.metadata,
            )
        )
    }

    /**
     * Reports FINISHED_CLIP with the summed watch time, then zeroes the clip's holder.
     */
    fun trackFinishedClip() {
        val currentPageIndex = pager.currentPage
        val clip = braneTra.clips[currentPageIndex]
        val valueHolder = getValueHolder(clip.id)
        val clipNumber = currentPageIndex + 1
        val finishReason = valueHolder.flags
        val totalTime = valueHolder.durationUs
        val currentTime = System.currentTimeMillis()
        // For example, durationUs of 3000 from earlier pauses plus an interval opened 2000 ms ago
        // give watchTime 2000 and a duration of 5000; with no open interval, only the 3000 is
        // sent.
        val watchTime = if (valueHolder.hasEnd) {
            currentTime - valueHolder.startUs
        } else 0L
        val finalWatchTime = totalTime + watchTime

        val totalClips = pageCount
        val analytics = clipAnalyticsUseCase as ClipInteractionsController
        // duration is the watched time (the activity has one duration field); the finish reason
        // and flags have no field in it.
        analytics.track(
            StorytellerUserActivity(
                type = StorytellerUserActivity.EventType.FINISHED_CLIP,
                isAd = false,
                clipId = clip.id,
                clipTitle = clip.title,
                clipIndex = clipNumber,
                clipActionType = clip.primaryAction?.type?.value,
                clipHasAction = clip.hasPrimaryAction,
                clipActionUrl = clip.primaryAction?.url?.let { analytics.actionUrl(it, clip) },
                clipActionText = clip.primaryAction?.text,
                isMuted = false,
                duration = finalWatchTime,
                isLive = clip.isLive,
                collection = collection,
                categories = clip.categories.map { it.name },
                categoryDetails = clip.categories,
                metadata = clip.metadata,
            )
        )
        // getOrPut returns the same holder as above. Zeroing it after the report means the next
        // finish for this clip counts from zero, and no interval opens again until the pager next
        // settles on the clip.
        val resetHolder = getValueHolder(clip.id)
        resetHolder.startUs = 0
        resetHolder.durationUs = 0
        resetHolder.hasEnd = false
        resetHolder.flags = 0
    }

    /**
     * Each clip the pager settles on is reported opened (the first with [openedReason], the
     * others as swiped to), and its watch interval starts (ClipOpenedCollector's job).
     */
    suspend fun trackPageChanges() {
        // snapshotFlow emits the current page first and then only changed values, so a page is not
        // reported twice in a row; clips indexing throws if page is past the list, unlike the
        // getOrNull guards below.
        snapshotFlow { pager.currentPage }.collect { page ->
            val clip = braneTra.clips[page]
            val reason = if (pageIndex == 0) openedReason else OpenedReason.SWIPE
            pageIndex++
            val analytics = clipAnalyticsUseCase as ClipInteractionsController
            analytics.track(clipActivity(StorytellerUserActivity.EventType.OPENED_CLIP, clip, page + 1).copy(openedReason = reason?.serializedValue))
            val valueHolder = getValueHolder(clip.id)
            // Opens an interval only if none is open, so an earlier start time is kept rather than
            // overwritten.
            if (!valueHolder.hasEnd) {
                valueHolder.hasEnd = true
                valueHolder.startUs = System.currentTimeMillis()
            }
        }
    }

    /** A pause of the player reports the current clip paused (the open watch interval is closed). */
    suspend fun trackPlayerEvents() {
        (storyPlayer as StorytellerPlayerImpl).isPausedFlow.filter { it }.collect {
            // A page with no clip is skipped without a report.
            val clip = braneTra.clips.getOrNull(pager.currentPage) ?: return@collect
            val valueHolder = getValueHolder(clip.id)
            // Closes the open interval: a startUs of 1000 and a current time of 4000 add 3000 to
            // durationUs. With no interval open, nothing is added, but PAUSED_CLIP is still
            // reported.
            if (valueHolder.hasEnd) {
                valueHolder.durationUs += System.currentTimeMillis() - valueHolder.startUs
                valueHolder.hasEnd = false
            }
            (clipAnalyticsUseCase as ClipInteractionsController)
                .track(clipActivity(StorytellerUserActivity.EventType.PAUSED_CLIP, clip, pager.currentPage + 1))
        }
    }

    /** Each loop of the current clip (the player's repeat) is reported as a completed loop. */
    suspend fun trackViewTime() {
        (storyPlayer as StorytellerPlayerImpl).eventsFlow.collect {
            // Every emission of eventsFlow, whatever it carries, is counted in lastPageIndex and
            // reported as COMPLETED_LOOP.
            val clip = braneTra.clips.getOrNull(pager.currentPage) ?: return@collect
            lastPageIndex++
            (clipAnalyticsUseCase as ClipInteractionsController)
                .track(clipActivity(StorytellerUserActivity.EventType.COMPLETED_LOOP, clip, pager.currentPage + 1))
        }
    }

    /**
     * Shared by the opened, paused and loop reports: isAd comes from the clip, the URL comes from
     * resolveActionUrl with a possibly null url, and duration is clip.duration as a Long, not
     * watch time.
     */
    private fun clipActivity(type: StorytellerUserActivity.EventType, clip: Clip, position: Int) = StorytellerUserActivity(
        type = type,
        isAd = clip.isAd,
        clipId = clip.id,
        clipTitle = clip.title,
        clipIndex = position,
        clipActionType = clip.primaryAction?.type?.value,
        clipHasAction = clip.hasPrimaryAction,
        clipActionUrl = ClipInteractionsController.resolveActionUrl(clip.primaryAction?.url, clip),
        clipActionText = clip.primaryAction?.text,
        isMuted = false,
        duration = clip.duration?.toLong(),
        isLive = clip.isLive,
        collection = collection,
        categories = clip.categories.map { it.name },
        categoryDetails = clip.categories,
        metadata = clip.metadata,
    )

    companion object
}
