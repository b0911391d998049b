/*
 * Starts a clip load without suspending the caller: each invoke launches a new coroutine in the
 * given scope that calls loadClipSuspend, and it returns before the load finishes.
 */
package com.torsano.ui.tv.videopager

import com.torsano.domain.clips.entities.Clip
import app.services.StorytellerCoroutineScope
import kotlinx.coroutines.launch
import ui.state.ClipPlaybackController

internal class LaunchClipLoadAction(
    private val scope: StorytellerCoroutineScope,
    private val viewModel: ClipPlaybackController,
    private val clip: Clip
) {
    operator fun invoke() {
        scope.launch { loadClipSuspend(viewModel, clip = clip) }
    }
}
