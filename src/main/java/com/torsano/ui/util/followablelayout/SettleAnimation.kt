/*
 * Applies a new target width to the swipe state, then snaps the animatable to one of two ends
 * chosen by the dragged flag.
 */
package com.torsano.ui.util.followablelayout

import kotlinx.coroutines.CoroutineScope
import ui.swipe.SwipeState

internal class SettleAnimation(private val state: SwipeState, private val target: Float) {
    suspend operator fun invoke(scope: CoroutineScope) {
        state.offset.floatValue = target
        // The bounds are updated before snapping, so snapTo(target) is not clamped by an older,
        // smaller upper bound.
        state.animatable.updateBounds(upperBound = target)
        if (!state.isDragged) {
            state.animatable.snapTo(target)
            state.state = FollowableAnchor.Closed
        } else {
            state.animatable.snapTo(0f)
            state.state = FollowableAnchor.Opened
        }
    }
}
