/*
 * Immutable data for a subtitle button: a drawable resource icon and a click callback. Its action
 * type code is 3.
 */
package app.player.actions

import androidx.compose.runtime.Stable
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource

@Stable
data class SubtitleAction(
    val icon: DrawableResource,
    val onClick: () -> Unit
) : PlayerAction() {
    override fun actionType(): Int = 3
}
