/*
 * Handles text events. A flagged event first expands the pause overlay and lifts the line limit.
 * Any other event forwards its payload to onEvent.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import meldedor.MeldeDorEvent

class ClipEventHandler(
    val onEvent: (Any) -> Unit, val isPauseOverlayVisible: MutableState<Boolean>,
    val maxLinesState: MutableIntState
) : (Any, Boolean) -> Unit {
    override fun invoke(p1: Any, p2: Boolean) {
        // Any value that is not a MeldeDorEvent is ignored.
        if (p1 is MeldeDorEvent) {
            // When p2 is true and the overlay is hidden, the event only shows the overlay and
            // removes the max-lines limit; once the overlay is visible the same event goes on to
            // onEvent.
            if (p2 && !isPauseOverlayVisible.value) {
                isPauseOverlayVisible.value = true
                maxLinesState.intValue = Int.MAX_VALUE
            } else {
                onEvent(p1.payload)
            }
        }
    }
}
