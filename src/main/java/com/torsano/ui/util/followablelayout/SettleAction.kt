/*
 * Callable that finishes a swipe by animating the shared offset to one end and then updating the
 * swipe state: the full size gives Closed and clears isDragged, zero gives Opened. Each call
 * launches its own coroutine in the given scope.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.swipe.SwipeState

internal class SettleAction(
    private val scope: CoroutineScope,
    private val animatable: Animatable<Float, *>,
    private val size: State<Float>,
    private val state: SwipeState,
) : () -> Unit {

    override fun invoke() {
        val closeOffset = size.value
        val openCallback = { state.state = FollowableAnchor.Opened }
        val closeCallback = {
            state.isDragged = false
            state.state = FollowableAnchor.Closed
        }
        // Offsets above 100 close: 150 animates to size, 80 animates to 0.
        if (animatable.value > 100f) scope.launch {
            animatable.animateTo(closeOffset)
            closeCallback()
        }
        else scope.launch {
            animatable.animateTo(0f)
            openCallback()
        }
    }
}
