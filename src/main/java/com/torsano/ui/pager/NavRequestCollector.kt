/*
 * Collects story change requests from the view model's navigator in the given scope and moves the
 * pager to match. A valid request is mapped to its story's index in the adapter and scrolled to.
 * After-last and before-first requests instead close the player or launch an emit action. A valid
 * request whose story is not in the adapter is only logged.
 */
package com.torsano.ui.pager

import app.ads2.AfterLastChangeRequest
import app.ads2.BeforeFirstChangeRequest
import app.ads2.ValidStoryChangeRequest
import app.pager.StoryPagerAdapter
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal fun StoryChangeRequestFlow(scope: CoroutineScope, activity: StoryPagerActivity) {
  activity.storyViewModelLazy.storiesNavigator.storyChangeEvents.onEach { changeRequest ->
    val idx = when (changeRequest) {
      is ValidStoryChangeRequest -> changeRequest.story
        .also {
          // Only non-smooth requests update currentStory here; smooth ones leave it as it was.
          if (!changeRequest.smooth) {
            activity.viewModel.currentStory.value = it
          }
        }.let {
          // Throws IllegalStateException if the adapter is not a StoryPagerAdapter or has no
          // stories list.
          val pagerAdapter = activity.getPagerAdapter() as? StoryPagerAdapter
          val p = pagerAdapter?.stories
            ?: throw IllegalStateException("storyPagerAdapter.data is null")
          // indexOf yields -1 when the story is not in the adapter's list.
          p.indexOf(it)
        }
      else -> null
    }

    if (idx != null && idx != -1) {
      // The second argument is the smooth-scroll flag, taken from the request's isEnabled().
      activity.binding.storytellerStoryPager.setCurrentItem(idx, changeRequest.isEnabled())
    }

    // Reached by non-valid requests (null index) and by valid requests that were found; only a
    // missing story (-1) falls through to the log.
    if (idx == null || idx != -1) {
      when (changeRequest) {
        // story change is due to completing last page
        is AfterLastChangeRequest -> {
          activity.viewModel.finishWithReason(null)
        }
        // story change is due to tapping previous at first page of story
        is BeforeFirstChangeRequest -> {
          if (changeRequest.isSwipe) { // swipe
            activity.viewModel.finishWithReason(null)
          } else {
            // Launched in the view model's scope rather than the collector's, so cancelling the
            // scope passed in does not cancel it.
            activity.viewModel.viewModelScope.launch {
              EmitToFlowAction(activity.viewModel)()
            }
          }
        }
        else -> {}
      }
    } else {
      activity.logger.debug(
        "StoryPagerActivity: storyChangeRequestFlow idx is $idx, changeRequest is $changeRequest",
        "Storyteller"
      )
    }
  }.launchIn(scope)
}
