package com.torsano.ui.util.followablelayout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import layout.ViewFinder
import ui.swipe.SwipeState

// Recomposes the swipe state content with the state it was first called with.
internal class FollowableLayoutAction(private val composerState: SwipeState, private val changed: Int) {
    /**
     * The stored flags, with bit 0 set, replace changedParam, so this restart always recomposes.
     */
    operator fun invoke(compose: Composer?, changedParam: Int) {
        ViewFinder.SwipeStateContent(composerState, compose, updateChangedFlags(changed or 1))
    }
}
