/*
 * Applies player state changes to the story view model by enum ordinal, so reordering PlayerState
 * changes which branch runs.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.customviews.PlayerState
import app.pager.flow.StoryViewModel

internal class HandleStoryState(private val viewModel: StoryViewModel) {
  public suspend operator fun invoke(state: PlayerState): Unit {
    // Only the states at positions 1 and 3 of the enum are handled.
    when (state.ordinal) {
      // Both flags are set together in one step.
      1 -> {
        viewModel.muteState.`value` = true
        viewModel.isPaused.`value` = false
      }
      3 -> {
        // Full progress is reported before the auto-playback open is tracked.
        viewModel.trackAdProgress(1F)
        viewModel.config.track(OpenedReason.STORY_AUTO_PLAYBACK)
      }
    }
  }
}
