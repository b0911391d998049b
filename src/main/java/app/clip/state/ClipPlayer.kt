/*
 * Plays one clip's video in an ExoPlayer that is remembered per clip id and set to
 * REPEAT_MODE_ONE, so it loops. A Player.Listener copies the playing state and the player into the
 * shared playState and reports playback start, loop end and errors through the callbacks. Separate
 * LaunchedEffects drive play or pause, prepare again after an error, set the volume from the mute
 * flag and poll the position. The thumbnail covers the video until the first frame, and a gesture
 * layer is drawn last so it sits above both. In inspection mode no player is built and only the
 * thumbnail shows.
 */
package app.clip.state

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.services.StorytellerCoroutineScope
import coil.compose.AsyncImage
import com.torsano.cliprefactoring.presentation.clip.single.ClipPlayerEffect
import com.torsano.cliprefactoring.presentation.clip.single.PauseOnReasonLambda
import com.torsano.cliprefactoring.presentation.clip.single.PlayPauseToggle
import com.torsano.cliprefactoring.presentation.clip.utils.PlaybackStopReason
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import kotlinx.coroutines.delay
import player.ClipLayoutConfig
import player.MediaSourcePlayer
import player.PlaybackTracker

/**
 * The clip's video: its own ExoPlayer, built from the screen's [exoPlayerService] (the
 * MediaSourcePlayer that loads the clip's source), shown in a PlayerView under the clip's thumbnail
 * until the first frame. It plays while [isPlaying] and [isFocused] and no tap or unplugged headset
 * stopped it; a tap pauses or resumes it, a double tap likes the clip, a long press reports itself
 * through [onLongPress]. ClipPlayerEffect binds the source and ClipPlaybackDisposable releases it.
 */
@Composable
internal fun ClipPlayer(
    isInspectionMode: Boolean,
    clipState: ClipState,
    embeddedClipsState: StorytellerEmbeddedClipsState?,
    isPlaying: Boolean,
    isFocused: Boolean,
    exoPlayerService: ClipLayoutConfig,
    shouldStopAudioOnPause: Boolean,
    onClipViewed: () -> Unit,
    playState: MutableState<ClipPlaybackState>,
    onProgressChange: (Long, Long) -> Unit,
    onRatingChange: (Int, Boolean) -> Unit,
    onPlaybackStarted: () -> Unit,
    onPlaybackPaused: () -> Unit,
    onPlaybackCompleted: () -> Unit,
    onAudioResumed: () -> Unit,
    onPlaybackError: (String, Int, Boolean) -> Unit,
    onLongPress: ((Boolean) -> Unit)?,
) {
    val clip = clipState.clip
    // An empty large thumbnail falls back to the playcard url.
    val thumbnail = clip.thumbnails.large.ifEmpty { clip.playcardUrl }
    // Keyed on clip.id, so a new clip shows its thumbnail again until its own first frame renders.
    val showThumbnail = remember(clip.id) { mutableStateOf(true) }
    // Set only in the non-inspection branch and drawn at the end of the Box. In inspection mode it
    // stays null and no gestures are attached.
    var tapLayer: Modifier? = null
    Box(Modifier.fillMaxSize()) {
        if (!isInspectionMode) {
            val context = LocalContext.current
            // The cast needs the passed config to be a MediaSourcePlayer; any other
            // ClipLayoutConfig throws a ClassCastException here.
            val mediaSourcePlayer = exoPlayerService as MediaSourcePlayer
            // Built once per clip id from the two lazy values. Another id builds another player.
            val player = remember(clip.id) {
                ExoPlayer.Builder(context, mediaSourcePlayer.sourceLazy.value)
                    .setMediaSourceFactory(mediaSourcePlayer.playerLazy.value)
                    .build()
                    .apply { repeatMode = Player.REPEAT_MODE_ONE }
            }
            // Shared with PauseOnReasonLambda and PlayPauseToggle. It is also a key of the play
            // effect below, so any change of reason runs the play-or-pause decision again.
            val stopReason = remember(clip.id) { mutableStateOf(PlaybackStopReason.NONE) }
            val pausedState = remember(clip.id) { mutableStateOf(false) }
            val scope = rememberCoroutineScope()
            // The receiver pauses through a PauseOnReasonLambda over this same player and
            // stopReason.
            val headsetReceiver = remember(clip.id) { PlaybackTracker(context, PauseOnReasonLambda(player, stopReason)) }
            // ClipPlayerEffect yields a function that is applied to this DisposableEffectScope,
            // and its result is the effect's dispose handler. It runs again for each new clip id,
            // with the composition's coroutine context wrapped in a StorytellerCoroutineScope.
            DisposableEffect(clip.id) {
                ClipPlayerEffect(
                    exoPlayerService, player, clip, headsetReceiver, StorytellerCoroutineScope(scope.coroutineContext),
                    stopReason, pausedState,
                )(this)
            }
            DisposableEffect(player) {
                val listener = object : Player.Listener {
                    override fun onIsPlayingChanged(playing: Boolean) {
                        // Every change of the playing state is mirrored, with isPaused as its
                        // inverse, whatever caused it.
                        playState.value = playState.value.copy(isPaused = !playing)
                        // A pause reports itself through the tap's toggle (the user's pause), not here.
                        if (playing) {
                            // Every switch to playing reports both callbacks, so a resume after a
                            // pause counts again.
                            onPlaybackStarted()
                            onClipViewed()
                        }
                    }

                    override fun onRenderedFirstFrame() {
                        // From here on the thumbnail is no longer composed over the video.
                        showThumbnail.value = false
                    }

                    override fun onPositionDiscontinuity(
                        oldPosition: Player.PositionInfo,
                        newPosition: Player.PositionInfo,
                        reason: Int,
                    ) {
                        // A loop of the repeated clip ended.
                        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) onPlaybackCompleted()
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        // A null message becomes an empty string; the flag passed is always true.
                        onPlaybackError(error.message.orEmpty(), error.errorCode, true)
                    }
                }
                player.addListener(listener)
                // Publishes this clip's player into playState for code that needs the current
                // ExoPlayer.
                playState.value = playState.value.copy(currentExoPlayer = player)
                // Only the listener is removed here; the player is not released in this effect.
                onDispose { player.removeListener(listener) }
            }
            // Plays only the current page of a focused screen; an audio-focus loss pauses it.
            LaunchedEffect(player, isPlaying, isFocused, shouldStopAudioOnPause, stopReason.value) {
                // All four conditions must hold to play. For example, with isPlaying true and
                // isFocused false the player pauses and keeps its position.
                if (isPlaying && isFocused && !shouldStopAudioOnPause && stopReason.value == PlaybackStopReason.NONE) {
                    player.play()
                } else {
                    player.pause()
                    // A page that is no longer the playing one is rewound to 0, so it starts from
                    // the beginning when it plays again.
                    if (!isPlaying) player.seekTo(0L)
                }
            }
            // A retry after a failed playback prepares the clip's source again.
            LaunchedEffect(player, clipState.isError) {
                // It runs only when the error flag turns false and the player still holds an
                // error; when the flag turns true nothing is done.
                if (!clipState.isError && player.playerError != null) player.prepare()
            }
            LaunchedEffect(player, clipState.isMuted) {
                // Muting sets the volume to 0, not a pause, so playback and progress go on.
                player.volume = if (clipState.isMuted) 0f else 1f
            }
            // The position, about four times a second while the page plays.
            LaunchedEffect(player, isPlaying) {
                // The loop tests the isPlaying captured by this run. When isPlaying turns false
                // the effect restarts and the new run ends at once.
                while (isPlaying) {
                    // Before the duration is known the player reports a negative value, which is
                    // clamped to 0.
                    val duration = player.duration.coerceAtLeast(0L)
                    playState.value = playState.value.copy(currentPositionMs = player.currentPosition, totalDurationMs = duration)
                    onProgressChange(player.currentPosition, duration)
                    delay(250L)
                }
            }
            // Built anew on each composition; a resume calls onAudioResumed before
            // onPlaybackStarted.
            val toggle = PlayPauseToggle(player, { onAudioResumed(); onPlaybackStarted() }, onPlaybackPaused, stopReason)
            // update sets the player on every recomposition, so the kept PlayerView picks up the
            // player of a new clip id.
            AndroidView(
                factory = { PlayerView(it).apply { useController = false; this.player = player } },
                update = { it.player = player },
                modifier = Modifier.fillMaxSize(),
            )
            // The gestures lie over the video and its thumbnail (the PlayerView would take the touches itself).
            tapLayer = Modifier
                    .fillMaxSize()
                    .pointerInput(clip.id) {
                        // Keyed on clip.id, so the handlers keep the toggle and callbacks from the
                        // composition in which the id last changed.
                        detectTapGestures(
                            onTap = { toggle() },
                            onDoubleTap = { onRatingChange(1, true) },
                            onLongPress = { onLongPress?.invoke(true) },
                            onPress = {
                                tryAwaitRelease()
                                onLongPress?.invoke(false)
                            },
                        )
                    }
        }
        // Drawn after the AndroidView so it covers the video until the first frame renders.
        if (showThumbnail.value || isInspectionMode) {
            AsyncImage(
                model = thumbnail,
                contentDescription = clip.title,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        }
        // Added last so the gestures sit above both the video and the thumbnail.
        tapLayer?.let { Box(it) }
    }
}
