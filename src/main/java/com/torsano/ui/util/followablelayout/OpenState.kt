/*
 * Sets the anchor of the swipe state to Opened and leaves isDragged as it is.
 */
package com.torsano.ui.util.followablelayout

import ui.swipe.SwipeState

internal class OpenState(private val swipeState: SwipeState) {
    operator fun invoke() {
        swipeState.state = FollowableAnchor.Opened
    }
}
