/*
 * Immutable data for a like button: icon, like count, liked flag and click callback. Its action
 * type code is 0.
 */
package app.player.actions

import androidx.compose.runtime.Stable
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable as StorytellerDrawableRefs

@Stable
data class LikeAction(
    val icon: StorytellerDrawableRefs,
    val likeCount: Int,
    val isLiked: Boolean,
    val onClick: () -> Unit
) : PlayerAction() {
    override fun actionType(): Int = 0
}
