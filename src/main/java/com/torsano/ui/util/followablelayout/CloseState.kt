/*
 * Marks the swipe state as not dragged and sets its anchor to Closed.
 */
package com.torsano.ui.util.followablelayout

import ui.swipe.SwipeState

internal class CloseState(private val swipeState: SwipeState) {
    operator fun invoke() {
        swipeState.isDragged = false
        swipeState.state = FollowableAnchor.Closed
    }
}
