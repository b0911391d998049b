/*
 * Sends a PlayerAction to its composable by runtime type: like, share and subtitle actions each
 * render their own view, and any other subtype renders nothing and yields Unit.
 */
package app.player.actions

import androidx.compose.runtime.Composable
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import app.media.metadata.MetadataParser

@Composable
fun RenderAction(storyPlayerAction: PlayerAction, theme: UiTheme.Theme, settingsTheme: SettingsTheme?) =
    when (storyPlayerAction) {
        is LikeAction -> RenderLike(storyPlayerAction)
        is ShareAction -> RenderShare(storyPlayerAction)
        is SubtitleAction ->
            MetadataParser.RenderSubtitle(storyPlayerAction)
        else -> Unit
    }
