package com.torsano.cliprefactoring.presentation.clip.tabs

import clip2.ClipKey
import meldedor.ClipViewState
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListRefreshHandler
import com.torsano.domain.entities.ClosedReason
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import uiutils.isTrue

/**
 * Handles a back press. At the top level the clips fragment listener may consume it;
 * otherwise the close reason is recorded and the clips UI is dismissed.
 */
internal class BackPressHandler(
    private val clipsState: StorytellerEmbeddedClipsState?,
    private val navigationState: ClipKey,
    private val closeState: ClipViewState,
    private val onDismiss: ClipListRefreshHandler,
) : () -> Unit {
    override fun invoke() {
        // When topLevelBack is enabled and we're at the top level (no category selected),
        // try to invoke onTopLevelBackPressed() from the fragment listener.
        if (clipsState?.topLevelBack == true && navigationState.categoryId == null) {
            // A null listener makes the argument null; isTrue decides whether that counts as
            // handled.
            val listenerHandled = isTrue(clipsState.listener?.onTopLevelBackPressed())
            if (listenerHandled) {
                // The listener handled the back press, so we don't need to call onDismiss
                return
            }
        }

        // Set before onDismiss runs, so anything onDismiss reads already sees BACK_BUTTON_TAPPED.
        closeState.closedReason = ClosedReason.BACK_BUTTON_TAPPED
        onDismiss(false)
    }
}
