package com.torsano.ui.common

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange

/**
 * While [disabled], drags along [orientation] are consumed before the children see them (the
 * Initial pass), so a pager inside does not scroll; taps and drags across still reach them.
 */
fun Modifier.disableScroll(disabled: Boolean, orientation: Orientation): Modifier =
    if (!disabled) this else pointerInput(orientation) {
        awaitPointerEventScope {
            while (true) {
                awaitPointerEvent(PointerEventPass.Initial).changes.forEach { change ->
                    val delta = change.positionChange()
                    if (if (orientation == Orientation.Vertical) delta.y != 0f else delta.x != 0f) change.consume()
                }
            }
        }
    }
