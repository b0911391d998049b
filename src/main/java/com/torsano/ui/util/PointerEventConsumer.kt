package com.torsano.ui.util

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/** Creates the block that keeps reading pointer events in the initial pass and consumes their changes. */
fun PointerEventConsumer(): suspend AwaitPointerEventScope.() -> Unit = {
    var event = awaitPointerEvent(PointerEventPass.Initial)
    while (true) {
        // Consume all pointer changes
        event.changes.takeIf{it.isNotEmpty()}?.forEach { it.consume() }
        // The loop has no exit, so this block ends only through cancellation. Every change of
        // each event is consumed here.
        event = awaitPointerEvent(PointerEventPass.Initial)
    }
}
