/*
 * Composable that forwards all ten parameters, unchanged and in order, to PlayerViewContent:
 * modifier, player, controller, enabled flag, clip id and URL, fullscreen flag, and the enter,
 * exit and retry callbacks.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.recommendation.PlayerViewContent
import customviews.StoryPlayer as StorytellerPlayer
import ui.state.ClipPlaybackController

@Composable
internal fun VideoPagerComposableWrapper(
    modifier: Modifier,
    player: StorytellerPlayer,
    viewModel: ClipPlaybackController,
    enabled: Boolean,
    clipId: String,
    clipUrl: String,
    fullscreen: Boolean,
    onEnter: () -> Unit,
    onExit: () -> Unit,
    onRetry: () -> Unit
) {
    PlayerViewContent(
        modifier,
        player,
        viewModel,
        enabled,
        clipId,
        clipUrl,
        fullscreen,
        onEnter,
        onExit,
        onRetry,
    )
}
