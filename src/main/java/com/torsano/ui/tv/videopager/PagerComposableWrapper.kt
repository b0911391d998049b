/*
 * Composable that passes its modifier, enabled flag, clip, player, controller and retry callback
 * unchanged, in the same order, to TvClipItem, adding no state or layout of its own.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.recommendation.TvClipItem
import com.torsano.domain.clips.entities.Clip
import customviews.StoryPlayer as StorytellerPlayer
import ui.state.ClipPlaybackController

@Composable
internal fun PagerComposableWrapper(
    modifier: Modifier,
    enabled: Boolean,
    clip: Clip,
    player: StorytellerPlayer,
    viewModel: ClipPlaybackController,
    onRetry: () -> Unit
) {
    TvClipItem(modifier, enabled, clip, player, viewModel, onRetry)
}
