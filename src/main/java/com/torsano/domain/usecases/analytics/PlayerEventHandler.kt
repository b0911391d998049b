/*
 * Turns player navigation toggles into page-state updates and story analytics. A valid story
 * change sets the current page state. A request to move before the first story or past the last
 * one reads the current page state instead. If that state is still open, it logs completion, skip
 * and dismissal events according to how the move was triggered.
 */
package com.torsano.domain.usecases.analytics

import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.OpenedReason
import app.interactions.PageState
import app.interactions.StoriesViewModel
import app.ads2.AfterLastChangeRequest
import app.ads2.BeforeFirstChangeRequest
import app.ads2.StoryData
import app.ads2.Toggle
import app.ads2.ValidStoryChangeRequest

class PlayerEventHandler(private val state: StoriesViewModel) {

    suspend fun handle(event: Toggle) {
        when (event) {
            is ValidStoryChangeRequest -> {
                val story = event.story
                // Uses the story's active page from the data model. A story missing from the map
                // falls back to the active page of StoryData.EMPTY.
                state.pageFlow?.value = PageState(
                    story,
                    (state.storyState.storiesDataModel.storiesData[story.id] ?: StoryData.EMPTY).activePage.value,
                    event.openedReason
                )
            }

            is BeforeFirstChangeRequest -> {
                val openedReason = event.openedReason
                val pageState = state.pageFlow?.value
                // Nothing is tracked when there is no page flow, no page state, or the state is
                // already closed.
                if (pageState != null && !pageState.isClosed) {
                    // A tap logs both the previous page and the previous story, a swipe logs only
                    // the previous story, and any other reason logs neither. The GESTURE_FIRST
                    // dismissal below is logged in every one of these cases.
                    when (openedReason) {
                        OpenedReason.TAP -> {
                            state.trackPreviousPage(pageState)
                            state.trackPreviousStory(pageState)
                        }
                        OpenedReason.SWIPE -> state.trackPreviousStory(pageState)
                        else -> {}
                    }
                    state.trackStoryDismissed(pageState, ClosedReason.GESTURE_FIRST.serializedValue)
                }
            }

            is AfterLastChangeRequest -> {
                val openedReason = event.openedReason
                val pageState = state.pageFlow?.value
                if (pageState != null && !pageState.isClosed) {
                    // Unlike the before-first branch, dismissal is logged only for the three
                    // listed reasons, each with its own closed reason. For example, a swipe logs a
                    // story skip and then a GESTURE_LAST dismissal, while any other reason logs
                    // nothing.
                    when (openedReason) {
                        OpenedReason.STORY_AUTO_PLAYBACK -> {
                            state.trackPageCompleted(pageState)
                            state.trackStoryDismissed(pageState, ClosedReason.COMPLETED_LAST.serializedValue)
                        }
                        OpenedReason.TAP -> {
                            state.trackPageSkipped(pageState)
                            state.trackStorySkipped(pageState)
                            state.trackStoryDismissed(pageState, ClosedReason.SKIPPED_LAST.serializedValue)
                        }
                        OpenedReason.SWIPE -> {
                            state.trackStorySkipped(pageState)
                            state.trackStoryDismissed(pageState, ClosedReason.GESTURE_LAST.serializedValue)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
