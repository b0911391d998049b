/*
 * Sends the tracker's current progress to the page's event requests for a poll page. Once progress
 * reaches 1.0, it tracks auto-playback and unpauses the ticker.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.OpenedReason
import app.pager.flow.StoryPagerViewModel
import app.pager.StoryPageViewModel
import storyteller.progress.StoryProgressTracker

public class PollProgressUpdate(
  private val viewModel: StoryPageViewModel,
  private val progressState: StoryProgressTracker,
  private val storyPagerViewModel: StoryPagerViewModel,
  private val pageId: String,
) : Function0<Unit> {
  public override fun invoke() {
    val sent =
        viewModel.pageEvents.requestsProgressUpdate(progressState.getProgress())
    // If the request is not accepted, check throws IllegalStateException naming the page id.
    check(sent) { "Check failed. progressUpdateRequests for poll pageId=$pageId" }

    // Progress is read a second time here, so it may differ from the value just sent.
    if (progressState.getProgress() >= 1.0f) {
      storyPagerViewModel.config.track(OpenedReason.STORY_AUTO_PLAYBACK)
      progressState.paused = false
      progressState.tickerChannel.trySend(false)
    }
  }
}
