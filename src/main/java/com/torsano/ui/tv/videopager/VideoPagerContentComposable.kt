/*
 * Expression-bodied composable that passes its two flags, the controller and its four callbacks,
 * in order, to PlayerEffects and returns that call's result.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.runtime.Composable
import app.recommendation.PlayerEffects
import ui.state.ClipPlaybackController

@Composable
internal fun VideoPagerContentComposable(
    enabled: Boolean,
    fullscreen: Boolean,
    viewModel: ClipPlaybackController,
    rebindAction: () -> Unit,
    onEnter: () -> Unit,
    onExit: () -> Unit,
    onRetry: () -> Unit
) = PlayerEffects(enabled, fullscreen, viewModel, rebindAction, onEnter, onExit, onRetry)
