package app.interactions

import app.ads2.StorytellerDataSource
import app.ads2.StoryData
import app.ads2.StoryReadState
import app.ads2.Toggle
import app.di2.OnPagerCleared
import app.di2.StoryEvent
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.StorytellerUserActivity.EventType
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.usecases.analytics.PlayerEventHandler
import com.torsano.remote.dtos.ReadStatus
import di.DependencyGraph
import app.pager.BottomSheetState
import app.pager.ClosedSheetState
import app.pager.OpenByStorytellerState
import com.torsano.Storyteller
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The story player's analytics state for one data source: why the player was opened
 * (StorytellerController sets it before each open).
 */
class StoriesViewModel(val storyState: StorytellerDataSource) {
    var openedReason: OpenedReason? = null

    /** The page being watched; the player's page and story changes set it. */
    val pageFlow: MutableStateFlow<PageState?>? = MutableStateFlow(null)
    var muted: Boolean = false
    private var stories: List<StoryReadState> = emptyList()
    private val sink: Sink by lazy { DependencyGraph.getInstance().userActivityReporter.get() }

    fun getCurrentStory(): Story = storyState.storiesDataModel.activeStory.value ?: Story.EMPTY

    fun onStoriesUpdated(items: List<StoryReadState>) {
        stories = items
    }

    suspend fun onPlaybackEvent(event: Toggle) = PlayerEventHandler(this).handle(event)

    /** The pager was closed: the next one starts without the last page state. */
    fun onScreenEvent(event: StoryEvent) {
        if (event is OnPagerCleared) pageFlow?.value = null
    }

    fun trackStoryDismissed(state: PageState, reason: String) {
        state.wasTracked = true
        report(EventType.DISMISSED_STORY, state.story, state.page, state.openedReason, reason)
    }

    /** An ad that was on screen when the player closed is reported finished. */
    fun launchAdTracking() {
        val state = pageFlow?.value ?: return
        if (!state.page.isAd && !state.story.isAd) return
        report(EventType.FINISHED_AD, state.story, state.page, state.openedReason)
    }

    fun trackMuteToggled(page: Page, story: Story) {
        val type = when {
            page.isAd || story.isAd -> if (muted) EventType.MUTED_AD else EventType.UNMUTED_AD
            else -> if (muted) EventType.MUTED_STORY else EventType.UNMUTED_STORY
        }
        report(type, story, page, openedReason)
    }

    fun trackPreviousPage(state: PageState) = report(EventType.PREVIOUS_PAGE, state.story, state.page, state.openedReason)

    fun trackPreviousStory(state: PageState) = report(EventType.PREVIOUS_STORY, state.story, state.page, state.openedReason)

    fun trackPageCompleted(state: PageState) = report(EventType.COMPLETED_PAGE, state.story, state.page, state.openedReason)

    fun trackPageSkipped(state: PageState) = report(EventType.SKIPPED_PAGE, state.story, state.page, state.openedReason)

    fun trackStorySkipped(state: PageState) = report(EventType.SKIPPED_STORY, state.story, state.page, state.openedReason)

    /** AD_PAGE_FIRST_QUARTER, _MID, _THIRD or _COMPLETE for an ad page that plays. */
    fun trackAdQuartile(story: Story, page: Page, type: EventType) = report(type, story, page, openedReason)

    /** The page the player now shows: it becomes the watched page and OPENED_PAGE is reported. */
    fun trackPageOpened(story: Story, page: Page) {
        pageFlow?.value = PageState(story, page, openedReason)
        report(EventType.OPENED_PAGE, story, page, openedReason)
    }

    fun trackShareTapped(story: Story, page: Page) = report(EventType.SHARE_BUTTON_TAPPED, story, page, openedReason)

    /** ACTION_BUTTON_TAPPED, or AD_ACTION_BUTTON_TAPPED for an ad page. */
    fun trackActionTapped(story: Story, page: Page, type: EventType) = report(type, story, page, openedReason)

    /** An ad page held (a touch, share or sheet) or let go; other pages report nothing. */
    fun trackAdPaused(story: Story, page: Page, paused: Boolean) {
        if (!page.isAd || !Storyteller.isAdTrackingEnabled.get()) return
        report(if (paused) EventType.PAUSED_AD_PAGE else EventType.RESUMED_AD_PAGE, story, page, openedReason)
    }

    /** OPENED_SHEET for a sheet the player opened, DISMISSED_SHEET when one closes. */
    fun trackSheet(story: Story, page: Page, state: BottomSheetState) {
        if (story == Story.EMPTY || page == Page.EMPTY) return
        when (state) {
            is OpenByStorytellerState -> report(EventType.OPENED_SHEET, story, page, openedReason, sheetId = state.sheetModel.id)
            is ClosedSheetState -> state.sheetModel?.let { report(EventType.DISMISSED_SHEET, story, page, openedReason, sheetId = it.id) }
            else -> Unit
        }
    }

    /** A vote on a poll page (VOTED_POLL with the chosen answer). */
    fun trackPollVoted(story: Story, page: Page, answerId: String) = report(EventType.VOTED_POLL, story, page, openedReason, pollAnswerId = answerId)

    private fun report(type: EventType, story: Story, page: Page, opened: OpenedReason?, dismissed: String? = null, sheetId: String? = null, pollAnswerId: String? = null) {
        val index = stories.indexOfFirst { it.story.id == story.id }
        sink.report(
            StorytellerUserActivity(
                type = type,
                storyId = story.id,
                storyIndex = index.takeIf { it >= 0 }?.plus(1),
                storyTitle = story.titles.internal,
                storyDisplayTitle = story.titles.longDisplay,
                storyPageCount = story.pages.size,
                storyReadStatus = stories.getOrNull(index)?.let { if (it.isRead) ReadStatus.READ.label else ReadStatus.UNREAD.label },
                pageId = page.id,
                pageIndex = story.pages.indexOfFirst { it.id == page.id }.takeIf { it >= 0 }?.plus(1),
                pageTitle = page.title,
                pageType = page.type.value,
                isMuted = muted,
                isAd = story.isAd || page.isAd,
                adId = page.adId.ifEmpty { story.adId },
                openedReason = opened?.serializedValue,
                dismissedReason = dismissed,
                pageHasAction = page.hasAction,
                pageActionType = page.action?.type?.value,
                pageActionText = page.action?.text,
                pageActionUrl = page.action?.url,
                sheetId = sheetId,
                pollAnswerId = pollAnswerId,
            )
        )
    }
}
