/*
 * When the pager is not scrolling, resets the coordinator's action handler; it reports true in
 * both cases.
 */
package com.torsano.ui.tv.videopager

import ui.state.ClipPlaybackHolder

internal class ScrollIdleResetAction(
    private val coordinator: ClipPlaybackHolder
) : () -> Boolean {
    override fun invoke(): Boolean {
        if (!coordinator.pager.isScrollInProgress) {
            coordinator.actions.handler.reset()
        }
        return true
    }
}
