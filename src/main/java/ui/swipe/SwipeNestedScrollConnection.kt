/*
 * Turns horizontal nested scroll events into a swipe offset held in the animatable. Rightward drag
 * left over by the child raises the offset toward maxOffset, leftward drag is taken first to lower
 * it toward zero, and a fling settles it at one end. Settling at maxOffset marks the shared
 * SwipeState Closed and settling at zero marks it Opened.
 */
package ui.swipe

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import com.torsano.ui.util.followablelayout.FollowableAnchor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

class SwipeNestedScrollConnection(
    private val animatable: Animatable<Float, *>,
    private val scope: CoroutineScope,
    private val maxOffset: MutableState<Float>,
    private val state: SwipeState
) : NestedScrollConnection {
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (source == NestedScrollSource.Fling) return Offset.Zero
        if (abs(available.x) > abs(available.y) && available.x > 0) {
            // At exactly maxOffset the offset stops moving and the swipe is marked Closed and not
            // dragged, yet the delta is still reported as consumed below.
            if (animatable.value == maxOffset.value) {
                state.isDragged = false
                state.state = FollowableAnchor.Closed
            } else {
                val target =
                    (animatable.value + available.x).coerceIn(0f, maxOffset.value)
                scope.launch { animatable.snapTo(target) }
            }
            // The whole x delta is claimed even when coerceIn clamps the target, so the parent
            // receives none of it.
            return Offset(available.x, 0f)
        }
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val max = maxOffset.value
        val onClosed: () -> Unit = {
            state.isDragged = false
            state.state = FollowableAnchor.Closed
        }
        val onOpened: () -> Unit = {
            state.isDragged = true
            state.state = FollowableAnchor.Opened
        }

        // Past the threshold the swipe settles at the maximum offset, otherwise it returns to zero
        if (animatable.value > 100f) {
            scope.launch {
                animatable.animateTo(max)
                // The state changes only after animateTo completes; a cancelled animation throws,
                // so the callback is skipped.
                onClosed()
            }
        } else {
            scope.launch {
                animatable.animateTo(0f)
                onOpened()
            }
        }
        // The default returns Velocity.Zero, so the child still gets the full fling velocity.
        return super.onPreFling(available)
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (available.x > 0 || source == NestedScrollSource.Fling) return Offset.Zero
        if (abs(available.x) > abs(available.y)) {
            if (animatable.value > 0f) {
                // Takes no more than the current offset: with offset 30 and a 50px leftward drag
                // it consumes 30, snaps to 0 and returns -30, leaving 20 for the child.
                val consume = minOf(abs(available.x), animatable.value)
                val target =
                    (animatable.value - consume).coerceIn(0f, maxOffset.value)
                scope.launch { animatable.snapTo(target) }
                return Offset(-consume, 0f)
            }
        }
        return Offset.Zero
    }
}
