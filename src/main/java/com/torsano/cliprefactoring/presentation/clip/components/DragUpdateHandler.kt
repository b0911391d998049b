/*
 * Maps a horizontal pointer position during a drag to a fraction of the slider track and to a
 * position in 0..maxValue.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

class DragUpdateHandler(
    private val scope: PointerInputScope,
    private val thumbPadding: Float,
    private val maxValue: Long,
    private val isDragging: MutableState<Boolean>,
    private val fraction: MutableFloatState,
    private val position: MutableLongState
) : Function2<PointerInputChange, Offset, Unit>{

    override fun invoke(
        change: PointerInputChange,
        dragAmount: Offset
    ) {
        if (isDragging.value) {
            // The track excludes the padding at both ends. If the width is zero or negative,
            // nothing is updated.
            val sliderWidth = scope.size.width - thumbPadding * 2

            if (sliderWidth > 0f) {
                val dragPosition = change.position.x
                // For example, a width of 500 and padding of 50 give a track of 400. x = 250 gives
                // (250 - 50) / 400 = 0.5. An x left of the padding clamps to 0.
                val newFraction = ((dragPosition - thumbPadding)
                    .coerceIn(0f, sliderWidth) / sliderWidth).coerceIn(0f, 1f)

                fraction.floatValue = newFraction
                // For example, 0.5 × 60000 gives 30000. toLong truncates any fraction.
                position.longValue = (newFraction * maxValue).toLong()
            }
        }
    }
}
