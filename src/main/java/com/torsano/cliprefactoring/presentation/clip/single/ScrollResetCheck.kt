/*
 * When the action label or the reset flag is set, requests a scroll reset and lifts the text's
 * max-lines limit; otherwise does nothing.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class ScrollResetCheck(
    val actionLabel: MutableState<Boolean>,
    val resetState: MutableState<Boolean>,
    val shouldResetScroll: MutableState<Boolean>,
    val maxLinesState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        if (actionLabel.value || resetState.value) {
            shouldResetScroll.value = true
            maxLinesState.intValue = Int.MAX_VALUE
        }
    }
}
