/*
 * Renders one page of the TV clip pager. TvClipItem stacks the player, a spinner, a thumbnail, a
 * paused indicator and an error view, and picks which ones show from the state holder's playback
 * state. PlayerViewContent keeps one PlayerView per clip id and wraps it with the player and clip
 * in a RebindPlayerReference. It then runs PlayerEffects inside key(clipId, clipState), so the
 * effects are torn down and restarted when the clip or its holder changes. PlayerEffects restarts
 * each of its effects whenever enabled flips.
 */
package app.recommendation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleResumeEffect
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import androidx.media3.ui.PlayerView
import com.torsano.domain.clips.entities.Clip
import com.torsano.ui.tv.videopager.RebindPlayerReference
import common.LoadingSpinner
import customviews.StoryPlayer
import errors.ErrorView
import ui.state.ClipPlaybackController
import widgets.PausedIndicator
import app.services.StorytellerCoroutineScope
import com.torsano.ui.tv.videopager.ConditionalSuspendAction
import com.torsano.ui.tv.videopager.LaunchClipLoadAction
import com.torsano.ui.tv.videopager.MarkClipLoadingAction
import com.torsano.ui.tv.videopager.ResumeEffectHandler
import com.torsano.ui.tv.videopager.conditionalAwaitEffect
import com.torsano.ui.tv.videopager.conditionalPreloadEffect
import ui.state.ErrorState
import ui.state.IdleState
import ui.state.PauseState

/** Every TV pager page fills the screen (this version's Clip has no fullscreen flag). */
private val Clip.isFullscreen: Boolean get() = true

// The TV clip pager's page: moved here from the R8-merged PlayerHelpers object (the TV pager's
// compiled pieces call these as top-level functions of this package).
    @Composable
    fun PlayerViewContent(
        modifier: Modifier,
        player: StoryPlayer,
        clipState: ClipPlaybackController,
        enabled: Boolean,
        clipId: String,
        clipUrl: String,
        fullscreen: Boolean,
        onEnter: () -> Unit,
        onExit: () -> Unit,
        onRetry: () -> Unit
    ) {
        val context = LocalContext.current

        // PlayerView liveness (NOT tied to enabled)
        val playerView = remember(clipId) { PlayerView(context, null).apply { useController = false } }

        // The reference is rebuilt on every recomposition and is not remembered. The resume effect
        // only sees the reference captured when that effect last restarted.
        val owner = RebindPlayerReference(
            player = player,
            clipId = clipId,
            clipUrl = clipUrl,
            context = context,
            enabled = enabled,
            playerView = playerView
        )

        // The effects restart when enabled, the clip or its state holder changes. Each one uses the
        // binding and callbacks captured at that restart.
        key(clipId, clipState) {
            PlayerEffects(enabled, fullscreen, clipState, owner, onEnter, onExit, onRetry)
        }

        // The factory hands over the remembered view instead of inflating one. The "ExoPlayerView"
        // test tag lets UI tests find the player surface.
        AndroidView(
            factory = { playerView },
            modifier = modifier.fillMaxSize().testTag("ExoPlayerView"),
        )
    }

    @Composable
    internal fun PlayerEffects(
        enabled: Boolean,
        fullscreen: Boolean,
        clipState: ClipPlaybackController,
        playerOwner: RebindPlayerReference,
        onEnter: () -> Unit,
        onExit: () -> Unit,
        onRetry: () -> Unit
    ) {
        // Each of the three LaunchedEffects below is keyed on enabled, so flipping it cancels the
        // running coroutine and starts a new one. The three run side by side, each in its own
        // coroutine.
        LaunchedEffect(enabled) {
            conditionalAwaitEffect(enabled, clipState)
        }

        LaunchedEffect(enabled) {
            conditionalPreloadEffect(enabled, clipState)
        }

        // onRetry runs each time the current clip has played to its end.
        LaunchedEffect(enabled) {
            ConditionalSuspendAction(clipState, enabled, onRetry)()
        }

        // The block runs on each resume of the lifecycle owner and again when enabled changes. The
        // handler gets the effect's scope and must return its pause-or-dispose result, which is
        // where onExit can run.
        LifecycleResumeEffect(enabled) {
            ResumeEffectHandler(enabled, fullscreen, playerOwner::invoke, onEnter, onExit)(this)
        }
    }


    /**
     * Shown instead of the player in previews: a red box filling the modifier's bounds, with the
     * clip's uri centred in white.
     */
    @Composable
    fun PlayerLabel(
        modifier: Modifier,
        text: String
    ) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(color = Color.Red, shape = RectangleShape)

        ) {
            Text(
                text = "ExoPlayerView: $text",
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = 20.sp,
                textAlign = TextAlign.Center
            )
        }
    }



    @Composable
    fun TvClipItem(modifier: Modifier, enabled: Boolean, clip: Clip, player: StoryPlayer, tvClipStateHolder: ClipPlaybackController, onRetry: () -> Unit) {

        // This scope is cancelled when the item leaves composition. Its context is wrapped in
        // StorytellerCoroutineScope for the clip-load action started by onEnter.
        val scope = rememberCoroutineScope()
        val context = LocalContext.current



        // The request is rebuilt only when clip.uri changes, although it loads clip.thumbnailUrl.
        val request: ImageRequest = remember(clip.uri) {
            ImageRequest.Builder(context)
                .data(clip.thumbnailUrl)
                    .build()
        }

        // Keyed on the clip, so a new clip starts with the flag false. The thumbnail's onSuccess
        // sets it to true and its onError sets it to false.
        val isLoading = remember(clip) { mutableStateOf(false) }
        // collectAsState makes the item recompose whenever the holder's playbackState emits.
        val playState = tvClipStateHolder.playbackState.collectAsState().value
        // For example, while the state is Idle and no thumbnail has loaded, the spinner shows.
        // After the thumbnail's onSuccess, or once the state leaves Idle, it hides.
        val showSpinner = playState == IdleState.INSTANCE && !isLoading.value

        // Children are drawn in order, each later one over the earlier: player, spinner,
        // thumbnail, paused indicator, error view.
        Box {
            // Previews show a placeholder instead of a real player
            if (LocalInspectionMode.current) {
                PlayerLabel(modifier = modifier, text = clip.uri)
            } else {
                // onEnter and onExit are bound to this clip and this state holder. The player view
                // calls them on resume and on pause.
                PlayerViewContent(
                    modifier = modifier,
                    player = player,
                    clipState = tvClipStateHolder,
                    enabled = enabled,
                    clipId = clip.id,
                    clipUrl = clip.uri,
                    fullscreen = clip.isFullscreen,
                    onEnter = LaunchClipLoadAction(StorytellerCoroutineScope(scope.coroutineContext), tvClipStateHolder, clip)::invoke,
                    onExit = MarkClipLoadingAction(tvClipStateHolder, clip)::invoke,
                    onRetry = onRetry
                )
            }

            if (showSpinner) {
                LoadingSpinner(
                    Modifier
                        .align(Alignment.Center)
                        .size(40.dp),
                )
            }

            // The thumbnail covers the player only for a clip that is not fullscreen, and only
            // while playback is idle.
            if (!clip.isFullscreen && playState == IdleState.INSTANCE) {
                SubcomposeAsyncImage(
                    model = request,
                    contentDescription = "Video Thumbnail",
                    modifier = Modifier.fillMaxSize(),
                    success = { SubcomposeAsyncImageContent() },
                    onSuccess = { isLoading.value = true },
                    onError = { isLoading.value = false },
                )
            }
            // A PauseState shows the play indicator only when its showPlayButton is true.
            if (playState is PauseState && playState.showPlayButton) {
                PausedIndicator(
                    Modifier.size(80.dp).align(Alignment.Center),
                    )

            }

            // ErrorState is a single instance, so an equality check is enough.
            if (playState == ErrorState.INSTANCE) {
                ErrorView(
                    Modifier.align(Alignment.Center))
            }
        }
    }
