/*
 * A nested scroll connection that turns drags into a rubber-band offset held in an Animatable and
 * clamped to ±maxOffset. onPreScroll applies a damped share of each drag delta to the offset and
 * reports only part of the delta as consumed, so the child still scrolls. When a fling begins,
 * onPreFling springs the offset back to zero and leaves all velocity to the child.
 */
package app.di2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.sign

class OverscrollFlingConnection(
    private val orientation: Orientation,
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val maxOffset: Float,
    private val scope: CoroutineScope,
) : NestedScrollConnection {

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Offsets within 0.1 of zero are left as they are rather than animated.
        if (offsetAnimatable.value.absoluteValue > 0.1f) {
            offsetAnimatable.animateTo(0f, spring(dampingRatio = 0.5f, stiffness = 1500f))
        }
        // Consumes no velocity, so the child receives the whole fling.
        return Velocity.Zero
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Only user drags move the offset. Fling-driven and other scroll sources pass through
        // untouched.
        if (source != NestedScrollSource.Drag) return Offset.Zero

        val delta = if (orientation == Orientation.Vertical) available.y else available.x
        if (delta == 0f) return Offset.Zero

        val current = offsetAnimatable.value
        // Once the offset is already displaced, further pulling is damped harder. For example, a
        // delta of 100 from 0 adds 40, but from 40 it adds only 15.
        val resistance = if (current.absoluteValue > 0.1f) 0.15f else 0.4f
        val resisted = delta * resistance
        val newOffset = (current + resisted).coerceIn(-maxOffset, maxOffset)
        // snapTo suspends, so it runs in a launched coroutine, and this method returns without
        // waiting for it.
        scope.launch { offsetAnimatable.snapTo(newOffset) }

        // The consumed amount is capped at 30% of the delta. For example, a delta of 100 with a
        // resisted value of 40 reports 30 consumed and leaves 70 for the child.
        val maxConsumed = abs(delta) * 0.3f
        val consumedMagnitude = resisted.absoluteValue.coerceAtMost(maxConsumed)
        val consumed = delta.sign * consumedMagnitude
        // Consumption is reported on the scrolling axis only.
        return if (orientation == Orientation.Vertical) Offset(0f, consumed) else Offset(consumed, 0f)
    }
}
