package com.torsano.ui.util

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/** Creates the block that keeps reading pointer events in the initial pass and consumes their changes. */
fun PointerEventConsumer(): suspend AwaitPointerEventScope.() -> Unit = {
    var event = awaitPointerEvent(PointerEventPass.Initial)
    while (true) {
        // Consume all additional pointer changes
        event.changes.takeIf{it.isNotEmpty()}?.drop(1)?.forEach { it.consume() }
        // The loop has no exit, so this block ends only through cancellation. The first change of
        // each event is never consumed here.
        event = awaitPointerEvent(PointerEventPass.Initial)
    }
}
