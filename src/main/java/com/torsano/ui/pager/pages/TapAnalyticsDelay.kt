/*
 * Waits 500 ms, then tracks a tap open on the playback view model; if the coroutine is cancelled
 * during the wait, no tracking happens.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.OpenedReason
import app.pager.flow.StoryPageFragment
import app.pager.flow.StoryPlaybackViewModel
import kotlinx.coroutines.delay

internal class TapAnalyticsDelay(private val fragment: StoryPageFragment) {
  public suspend operator fun invoke(): Unit {
    delay(500L)
    (fragment.storyPageViewModelLazy.`value` as
        StoryPlaybackViewModel).config.track(OpenedReason.TAP)
  }
}
