/*
 * Lays out a single clip screen as one full-size Box: a plain background box when fullscreen or
 * the clip card otherwise, then a gradient box and the player controls stacked above it. The
 * passed playbackState is the link between the layers. The card's progress, player-ready and pause
 * callbacks write position, duration, the ExoPlayer and the paused flag into it, and the controls
 * read those values and seek through the stored player. Each write replaces the whole value with a
 * copy, so Compose sees the change and recomposes the readers.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import clip2.ClipModel
import clipcard.ClipCard
import app.clip.state.ClipPlaybackState
import app.clip.state.ClipState
import app.clip.ui.ClipPlayer
import androidx.media3.exoplayer.ExoPlayer
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import player.ClipLayoutConfig

@Composable
internal fun ClipSingleScreenContent(
    isFullscreen: Boolean, clip: ClipState, relatedClips: StorytellerEmbeddedClipsState?, isLoading: Boolean, isMuted: Boolean, layoutConfig: ClipLayoutConfig, isPaused: Boolean, closePlayer: () -> Unit, playbackState: MutableState<ClipPlaybackState>, onProgress: (positionMs: Long, durationMs: Long) -> Unit, onPlayerReady: (
        clip: ClipModel,
        player: ExoPlayer
    ) -> Unit, onTapScreen: () -> Unit, onDoubleTap: () -> Unit, onSwipe: () -> Unit, onCardAction: () -> Unit, onSeekGesture: (positionMs: Long, durationMs: Long, direction: String) -> Unit, onPauseChange: (Boolean) -> Unit,
) {
    // The ?. call makes seeking do nothing until a player is in the state; this composable stores
    // one only from the card's ready callback, so in fullscreen mode seeks go nowhere unless the
    // passed state already holds a player.
    val seekTo: (Long) -> Unit = { newPositionMs ->
       playbackState.value.currentExoPlayer?.seekTo(newPositionMs)
    }

    // Copies the current value with only isScrubbing changed, so position, duration, player and
    // pause flag are kept.
    val setScrubbing: (Boolean) -> Unit = { isScrubbing ->
        playbackState.value = playbackState.value.copy(isScrubbing = isScrubbing)
    }

    // Forwards seek gestures together with their direction
    val onSeekWithDirection: (Long, Long, String) -> Unit = { positionMs, durationMs, direction ->
        onSeekGesture(positionMs, durationMs, direction)
    }

    // Children are drawn in order, so the controls declared last sit on top of the gradient and
    // the card.
    Box(modifier = Modifier.fillMaxSize()) {

        // The fullscreen branch composes no card, so none of the state-writing callbacks below run
        // and the controls keep showing whatever values the state already holds.
        if (isFullscreen) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.f)
            )
        } else {
            // Arguments are positional, so their order must match clipCard's parameters;
            // relatedClips != null passes only whether related clips exist, not the clips
            // themselves.
            ClipCard.clipCard(
                clip.clip,
                isLoading,
                isMuted,
                layoutConfig,
                isPaused,
                Color(clip.theme.colors.primary),
                clip.cardSettings,
                closePlayer,
                { positionMs: Long, durationMs: Long ->
                    playbackState.value = playbackState.value.copy(currentPositionMs = positionMs, totalDurationMs = durationMs)
                    // The state is written before the outer callback runs, so the controls get the
                    // new position and duration, for example 4000 of 30000 ms, no matter what
                    // onProgress does.
                    onProgress(positionMs, durationMs)
                },
                { model: ClipModel, player: ExoPlayer ->
                    playbackState.value = playbackState.value.copy(currentExoPlayer = player)
                    // Storing the player here is what later lets seekTo reach ExoPlayer.seekTo.
                    onPlayerReady(model, player)
                },
                Modifier.fillMaxSize(),
                onTapScreen,
                onDoubleTap,
                onSwipe,
                relatedClips != null,
                onCardAction,
                { paused: Boolean -> playbackState.value = playbackState.value.copy(isPaused = paused) }
            )
        }

        // Gradient overlay behind the player controls
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(if (playbackState.value.isLongScreen) 120.dp else 200.dp)
                .align(Alignment.k)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.i,
                            Color.b
                        )
                    )
                )
        )


        // Player controls overlay
        ClipPlayer(
            clip.clip,
            playbackState.value.currentPositionMs,
            playbackState.value.totalDurationMs,
            playbackState.value.isPaused,
            seekTo,
            setScrubbing,
            onSeekWithDirection,
            onPauseChange,
            Modifier
                .fillMaxWidth(1f)
                .align(Alignment.k),
            clip.theme
        )


    }
}
