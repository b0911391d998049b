package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Extension function that sets up drag gesture handling for the slider.
 *
 * @param enabled Whether the slider is enabled for user interaction
 * @param positionOffset Value handed to the drag-start handler
 * @param startPosition The position where the drag started
 * @param isDragging Mutable state indicating if the slider is being dragged
 * @param endPosition The current position during the drag
 * @param onSeek Callback invoked with the final position when the drag ends
 * @param onSeekEnd Callback invoked at the end of a drag with the start position, the end position and the direction
 * @param touchSlop Padding of the track at each horizontal end
 * @param maxValue The maximum value of the slider
 * @param fraction Mutable float state representing the current fraction value
 */
suspend fun PointerInputScope.sliderDragCoroutine(
    enabled: Boolean,
    positionOffset: Long,
    startPosition: MutableLongState,
    isDragging: MutableState<Boolean>,
    endPosition: MutableLongState,
    onSeek: (Long) -> Unit,
    onSeekEnd: (Long, Long, String) -> Unit,
    touchSlop: Float,
    maxValue: Long,
    fraction: MutableFloatState,
) {
    // When disabled, no gesture detector is installed and the function returns at once. onUp
    // receives endPosition as startMillis and startPosition as endMillis, so onSeek gets the
    // position onDrag last wrote. onDragCancel keeps its default, so DragEndHandler runs only on a
    // normal release. detectDragGestures suspends while this pointer input stays active.
    if (enabled) {
        // Handle pointer press start of the drag gesture
        val onDown: (Offset) -> Unit =
            ResetOffsetOnEvent(positionOffset, startPosition,isDragging,endPosition)

        // Handle pointer release of the drag gesture
        val onUp: () -> Unit = DragEndHandler(onSeek,onSeekEnd,startMillis = endPosition,endMillis = startPosition,isDragging)

        // Handle drag movement during the drag gesture
        val onDrag: (PointerInputChange, Offset) -> Unit =
            DragUpdateHandler(
                scope = this@sliderDragCoroutine,
                thumbPadding = touchSlop,
                maxValue = maxValue,

                isDragging = isDragging,
                fraction = fraction,
                position = endPosition)

        // Set up the drag gesture detection
        detectDragGestures(
            onDragStart = onDown,
            onDragEnd = onUp,
            onDrag = onDrag
        )
    }
}
