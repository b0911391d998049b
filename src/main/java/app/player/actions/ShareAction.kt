/*
 * Immutable data for a share button: an icon, a share count that defaults to -1, and a
 * DismissSheetAction click handler. Its action type code is 1.
 */
package app.player.actions

import androidx.compose.runtime.Stable
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable as StorytellerDrawableRefs
import com.torsano.ui.pager.DismissSheetAction

@Stable
data class ShareAction(
    val icon: StorytellerDrawableRefs,
    val shareCount: Int = -1,
    val onClick: DismissSheetAction
) : PlayerAction() {
    override fun actionType(): Int = 1
}
