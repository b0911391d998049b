package clipcard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer
import clip2.ClipModel
import com.torsano.cliprefactoring.presentation.clip.utils.PlaybackStopReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import player.ClipLayoutConfig
import player.MediaSourcePlayer

/**
 * State steps of the clip card: its stop reason and pause flag, the image of an image ad with its
 * loading flag, and replaying the clip.
 */
object ClipCard {
    /** Clears the stop reason and the pause flag, so the clip plays again. */
    fun resetStates(
        scope: CoroutineScope,
        playbackState: MutableState<PlaybackStopReason>,
        pausedState: MutableState<Boolean>,
    ) {
        playbackState.value = PlaybackStopReason.NONE
        pausedState.value = false
    }

    /** The image is hidden and marked loading while it loads. */
    fun resetImageVisibility(imageVisible: MutableState<Boolean>, pendingState: MutableState<Boolean>) {
        imageVisible.value = false
        pendingState.value = true
    }

    /** The loaded image is shown and no longer marked loading. */
    fun restartImageProgress(
        scope: CoroutineScope,
        imageVisible: MutableState<Boolean>,
        pendingState: MutableState<Boolean>,
    ) {
        pendingState.value = false
        imageVisible.value = true
    }

    /** Loads the clip's source into the player through the card's MediaSourcePlayer. */
    fun bindPlayer(controller: ClipLayoutConfig, player: ExoPlayer, clip: ClipModel) {
        (controller as MediaSourcePlayer).loadSource(player, clip.url, isClip = true)
    }

    /** Replays the clip: its source is loaded afresh and played from the start. */
    fun resetPlayer(controller: ClipLayoutConfig, player: ExoPlayer, state: ClipModel) {
        startPlayback(controller, player, state)
    }
}

/** Loads the clip's source into the player and plays it. */
fun startPlayback(controller: ClipLayoutConfig, player: ExoPlayer, clip: ClipModel) {
    ClipCard.bindPlayer(controller, player, clip)
    player.play()
}

/**
 * Marks a load as pending; the indicator turns active on the scope's next turn, unless
 * stopTracking ended the load first.
 */
fun startTracking(scope: CoroutineScope, pendingState: MutableState<Boolean>, activeState: MutableState<Boolean>) {
    pendingState.value = true
    scope.launch {
        if (pendingState.value) activeState.value = true
    }
}

/** Ends the pending load and hides the indicator. */
fun stopTracking(pendingState: MutableState<Boolean>, activeState: MutableState<Boolean>) {
    pendingState.value = false
    activeState.value = false
}

/** A spinner centred over the card while visible. */
@Composable
fun LoadingIndicator(visible: Boolean) {
    if (visible) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
