/*
 * Stores the overlay's state, display flags, playback values and callbacks, and forwards each one
 * to ClipCard.ClipOverlay when invoked as a composable.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import clip2.ClipModel
import player.ClipLayoutConfig
import clipcard.ClipCard

/**
 * Values are fixed per instance, so a change to mute, pause, loading or seek position reaches the
 * overlay only through a newly built instance.
 */
internal class ClipOverlayContent(
    private val state: ClipModel,
    private val showControls: Boolean,
    private val isFullscreen: Boolean,
    private val controller: ClipLayoutConfig,
    private val isMuted: Boolean,
    private val seekPosition: Long,
    private val isPaused: Boolean,
    private val onBack: () -> Unit,
    private val onTap: (Any?, Any?) -> Unit,
    private val onLongPress: (Any?, Any?) -> Unit,
    private val modifier: Modifier,
    private val onPrevious: () -> Unit,
    private val onNext: () -> Unit,
    private val onClose: () -> Unit,
    private val isLoading: Boolean,
    private val onRetry: () -> Unit,
    private val onSeek: (Long) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Every field maps to a parameter of the same name. Adding an overlay parameter therefore
        // means adding a matching constructor field and passing it here.
        ClipCard.ClipOverlay(
            state = state,
            showControls = showControls,
            isFullscreen = isFullscreen,
            controller = controller,
            isMuted = isMuted,
            seekPosition = seekPosition,
            isPaused = isPaused,
            onBack = onBack,
            onTap = onTap,
            onLongPress = onLongPress,
            modifier = modifier,
            onPrevious = onPrevious,
            onNext = onNext,
            onClose = onClose,
            isLoading = isLoading,
            onRetry = onRetry,
            onSeek = onSeek,
        )
    }
}
