/*
 * Suspending helper that forwards the clip to the controller's loadClip and returns whatever that
 * call returns.
 */
package com.torsano.ui.tv.videopager

import com.torsano.domain.clips.entities.Clip
import ui.state.ClipPlaybackController

internal suspend fun loadClipSuspend(
    viewModel: ClipPlaybackController,
    clip: Clip
) = viewModel.loadClip(clip)
