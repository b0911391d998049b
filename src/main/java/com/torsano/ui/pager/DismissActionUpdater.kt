/*
 * Sets the share action held in dismissState: a ShareAction with the theme's share icon and a
 * DismissSheetAction click handler, or null otherwise.
 */
package com.torsano.ui.pager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.player.actions.ShareAction
import app.pager.StoryFragment

class DismissActionUpdater(
    private val enabled: Boolean,
    private val viewModel: StoryFragment,
    private val condition: State<Boolean>,
    private val dismissState: MutableState<ShareAction?>
) {

    suspend operator fun invoke() {
        // The action is set only when enabled and condition are both true. condition is read once
        // per call, so a later change to it has no effect until invoke runs again.
        dismissState.value = if (enabled && condition.value) {
            ShareAction(viewModel.getTheme().player.icons.share, DismissSheetAction(viewModel))
        } else null
    }
}
