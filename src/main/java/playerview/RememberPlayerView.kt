package playerview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

/**
 * The player's view, made once on first composition on the application context (as the compiled
 * storyteller.compat.ComposeHelpers.rememberPlayerView does): zoomed to fill, no controls.
 */
@Composable
fun rememberPlayerView(exoPlayer: ExoPlayer): PlayerView {
    val context = LocalContext.current
    return remember {
        PlayerView(context.applicationContext).apply {
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            useController = false
            player = exoPlayer
        }
    }
}
