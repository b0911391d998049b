/*
 * Copies value into longState only when visibleState reads false, and otherwise leaves the stored
 * Long as it was.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

fun SetLongStateIfHidden(
    value: Long,
    visibleState: MutableState<Boolean>,
    longState: MutableLongState
) {
    if (!visibleState.value) {
        longState.longValue = value
    }
}
