/*
 * Copies the clip subtitle preference into booleanState, then stores in iconState the
 * SubtitleAction that matches it. Each action has its own drawable resource and click handler, and
 * both handlers get the same fragment and booleanState.
 */
package com.torsano.ui.pager

import androidx.compose.runtime.MutableState
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import app.player.actions.SubtitleAction
import app.pager.StoryFragment

/** Reads the stored flag and sets the toggle action that matches it. */
class DrawableStateUpdater(
    private val viewModel: StoryFragment,
    private val booleanState: MutableState<Boolean>,
    private val iconState: MutableState<SubtitleAction?>,
) {
    suspend fun update() {
        // The preference is read again on each update, so iconState only changes when update is
        // called.
        val isSubtitle = viewModel.storyPagerViewModel.value.prefsService.value.isClipSubtitleEnabled()
        booleanState.value = isSubtitle

        // This branches on the state that was just written, so the flag and the icon agree. For
        // example, a stored true gives the first drawable with ClearFlagAndRefresh.
        iconState.value = if (booleanState.value) {
            SubtitleAction(
                drawableResource = ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource(2131232069),
                onClicked = ClearFlagAndRefresh(viewModel, booleanState)
            )
        } else {
            SubtitleAction(
                drawableResource = ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource(2131232068),
                onClicked = SetFlagTrueAndRefresh(viewModel, booleanState)
            )
        }
    }
}
