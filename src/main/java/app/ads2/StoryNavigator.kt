package app.ads2

import app.ads2.StoryViewer
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A helper class which emits page and story change requests for the active story
 */
class StoryNavigator(
    private val storiesDataModel: StoriesDataModel,
) {
    /**
     * With DROP_OLDEST, tryEmit never fails, and once 8192 requests are pending the oldest is
     * dropped. Replay 0 keeps nothing for late subscribers.
     */
    private val _pageChangeRequestFlow = MutableSharedFlow<PageChangeRequest>(
        replay = 0,
        extraBufferCapacity = 8 * 1024,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * A flow which the consumers should subscribe to
     * to know if page changing was invoked
     */
    val pageChangeEvents = _pageChangeRequestFlow.asSharedFlow()


    private val _storyChangeRequestFlow = MutableSharedFlow<Toggle>(
        replay = 0,
        extraBufferCapacity = 8 * 1024,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * A flow which the consumers should subscribe to
     * to know if story changing was invoked
     */
    val storyChangeEvents = _storyChangeRequestFlow.asSharedFlow()

    /** The pager's own story change requests go into the same flow. */
    val storyChangeRequests get() = _storyChangeRequestFlow

    /**
     * Falls back to Story.EMPTY when no story is active.
     */
    fun getCurrentStory(): Story = storiesDataModel.activeStory.value ?: Story.EMPTY

    /**
     * The registered story viewers
     */
    internal val storyViewers = mutableSetOf<StoryViewer>()

    /**
     * Emits a change page request, or sets the active page directly when nobody subscribes
     * @param index the page index
     * @param openedReason the openedReason which is passed along with the request
     */
    fun emitPageChange(index: Int, openedReason: OpenedReason) {
        // Throws if index is outside the current story's pages.
        val page = getCurrentStory().pages[index]

        // With no subscriber and no replay the request would be lost, so the active page is set
        // directly instead.
        if (_pageChangeRequestFlow.subscriptionCount.value == 0) {
            storiesDataModel.storiesData[getCurrentStory().id]
                ?.activePage?.value = page
            return
        }

        val pushResult = _pageChangeRequestFlow.tryEmit(
            PageChangeRequest(
                page = page,
                openedReason = openedReason,
            )
        )
        check(pushResult) {
            "Could not emit _pageChangeRequestFlow pageId=${page.id} openedReason=$openedReason"
        }
    }

    /**
     * Emits a change story request, or changes the active story directly when nobody subscribes
     * @param index the story index
     * @param openedReason the openedReason which is passed along with the request
     */
    fun emitStoryChange(index: Int, openedReason: OpenedReason) {
        // Throws if index is outside pagerStories.
        val story = storiesDataModel.pagerStories.value[index]

        if (_storyChangeRequestFlow.subscriptionCount.value == 0) {
            storiesDataModel.changeActiveStory(story, ready = true)
            return
        }

        val pushResult = _storyChangeRequestFlow.tryEmit(
            ValidStoryChangeRequest(
                story = story,
                openedReason = openedReason,
                smooth = true, // = animated
            )
        )
        check(pushResult) {
            "Could not emit _storyChangeRequestFlow storyId=${story.id} openedReason=$openedReason"
        }
    }

    /**
     * @param openedReason the openedReason which is passed along with the request
     */
    fun moveToNextPage(openedReason: OpenedReason) {
        // A viewer that can't advance cancels the whole move after submitting its timeout answer.
        // Summary quiz viewers are skipped instead.
        if (storyViewers.isNotEmpty()) {
            storyViewers.forEach { pageFragment ->
                // A page that can't advance stops the move, unless it is a summary quiz page
                if (!pageFragment.viewModel.canAdvance) {
                    if (pageFragment.viewModel.isSummaryQuiz) {
                        return@forEach
                    } else {
                        pageFragment.viewModel.submitTimeoutAnswer()
                        return
                    }
                }
            }
        }
        // An active page at index 2 gives 3. An active page not in the story gives -1 + 1 = 0.
        val nextPageIdx = getCurrentStory().pages
            .indexOfFirst { it.id == (storiesDataModel.storiesData[getCurrentStory().id] ?: StoryData.EMPTY).activePage.value.id }
            .plus(1)

        // Starting at 1 excludes the not-found 0, so the move goes on to the next story.
        val canNavigateNext =
            nextPageIdx in 1..getCurrentStory().pages.lastIndex

        if (canNavigateNext) {
            emitPageChange(index = nextPageIdx, openedReason = openedReason)
        } else {
            // If the current story is missing from pagerStories this yields 0, so the move goes to
            // the first story.
            val nextStoryIdx = storiesDataModel.pagerStories.value
                .indexOfFirst { it.id == getCurrentStory().id }
                .plus(1)

            if (nextStoryIdx < storiesDataModel.pagerStories.value.size) {
                emitStoryChange(
                    index = nextStoryIdx,
                    openedReason = openedReason,
                )
            } else {
                // Past the last story there is no index to go to, so consumers get a marker
                // request instead.
                _storyChangeRequestFlow.tryEmit(
                    value = AfterLastChangeRequest(
                        openedReason = openedReason,
                        smooth = true, // = animated
                    ),
                )
            }
        }
    }

    /**
     * @param openedReason the openedReason which is passed along with the request
     */
    fun moveToPreviousPage(openedReason: OpenedReason) {
        // From the first page this gives -1, and an active page not in the story gives -2. Both
        // fall through to the previous story.
        val previousPageIdx = getCurrentStory().pages
            .indexOfFirst { it.id == (storiesDataModel.storiesData[getCurrentStory().id] ?: StoryData.EMPTY).activePage.value.id }
            .minus(1)

        val canNavigateBack =
            previousPageIdx < getCurrentStory().pages.lastIndex && previousPageIdx >= 0

        if (canNavigateBack) {
            emitPageChange(
                index = previousPageIdx,
                openedReason = openedReason,
            )
        } else {
            // A current story at index 0, or one not found (-2), leads to
            // BeforeFirstChangeRequest.
            val previousStoryIdx = storiesDataModel.pagerStories.value
                .indexOfFirst { it.id == getCurrentStory().id }
                .minus(1)

            if (previousStoryIdx >= 0) {
                emitStoryChange(
                    index = previousStoryIdx,
                    openedReason = openedReason,
                )
            } else {
                _storyChangeRequestFlow.tryEmit(
                    value = BeforeFirstChangeRequest(
                        openedReason = openedReason,
                        smooth = true, // = animated
                        isSwipe = false,
                    ),
                )
            }
        }
    }
}
