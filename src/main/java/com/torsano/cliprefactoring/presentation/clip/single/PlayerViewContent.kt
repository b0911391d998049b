/*
 * Draws a clip page as stacked layers in this order: the embedded player view, the clip image, the
 * y.g element fed by showReplay, the status overlay, a pause icon and a loading indicator. The
 * image handlers and the reset action share imageVisible and isLoading with this class, so their
 * changes feed later recompositions. Each layer's presence is read from the mutable states every
 * time it recomposes.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.torsano.cliprefactoring.presentation.clip.utils.PlaybackStopReason
import com.torsano.remote.dtos.PageType
import clip2.ClipModel
import clipcard.ClipCard
import app.services.StorytellerCoroutineScope
import player.ClipLayoutConfig
import uiextensions.thenIf
import loading.LoadingIndicator
import playback.PlaybackIcons
import kotlin.collections.y

internal class PlayerViewContent(
    private val isAdPage: Boolean,
    private val clip: ClipModel,
    private val loadingBackground: Long,
    private val playerView: PlayerView,
    private val isSelected: Boolean,
    private val player: ExoPlayer,
    private val playbackState: State<Lifecycle.State>,
    private val stopReason: MutableState<PlaybackStopReason>,
    private val imageHidden: MutableState<Boolean>,
    private val imageVisible: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val scope: StorytellerCoroutineScope,
    private val showReplay: MutableState<Boolean>,
    private val layoutConfig: ClipLayoutConfig,
    private val showStatus: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // The factory hands back the existing playerView instead of creating a view. The update
        // step runs PlaybackLifecycleHandler with selection, player, lifecycle state and stop
        // reason. Only non-ad pages get the interaction modifier.
        AndroidView(
            factory = { playerView },
            modifier = Modifier
                .background(Color.Black, RectangleShape)
                .fillMaxSize()
                .thenIf(!isAdPage, PlayerViewModifiers.interactionModifier),
            update = PlaybackLifecycleHandler(isSelected, player, playbackState, stopReason),
        )

        // Both handlers use isLoading as their pending state and act only for ad clips on image
        // pages.
        val visibilityHandler =
            ImageTypeCheckAction(
                clip = clip,
                imageVisible = imageVisible,
                pendingState = isLoading,
            )
        val loadHandler =
            ImageLoadAction(
                clip = clip,
                scope = scope,
                imageVisible = imageVisible,
                pendingState = isLoading,
            )

        // The image is shown while imageHidden is false.
        ClipCard.ClipImage(
            clip.media,
            !imageHidden.value,
            isAdPage,
            null,
            visibilityHandler,
            loadHandler,
        )

        // Receives the current showReplay value and a PlayerResetAction, which restarts image
        // progress and resets the player without any clip-type check.
        y.g(
            showReplay.value,
            PlayerResetAction(
                controller = layoutConfig,
                player = player,
                clip = clip,
                scope = scope,
                imageVisible = imageVisible,
                pendingState = isLoading,
            ),
        )

        ClipCard.StatusOverlay(showStatus.value)

        // A pause icon appears only for video pages stopped by user interaction or by headphones
        // being unplugged. Any other stop reason, or any non-video page, shows no icon.
        if (stopReason.value == PlaybackStopReason.USER_INTERACTION ||
            stopReason.value == PlaybackStopReason.HEADPHONES_UNPLUGGED
        ) {
            if (clip.pageType == PageType.VIDEO) {
                PlaybackIcons.PausedIcon()
            }
        }

        // Reading isLoading.value ties this branch to that state, so the indicator appears and
        // disappears as the state changes.
        if (isLoading.value) {
            LoadingIndicator.showLoading(loadingBackground, 0L)
        }
    }
}
