/*
 * Converts the current value of the swipe animatable into a horizontal pixel offset with no
 * vertical shift.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import ui.swipe.SwipeState

internal class OffsetModifier(private val state: SwipeState) {
    operator fun invoke(density: Density): IntOffset {
        val offset = state.animatable.value
        // Rounds to the nearest pixel; for example, 12.6 becomes 13.
        return IntOffset(offset.roundToInt(), 0)
    }
}
