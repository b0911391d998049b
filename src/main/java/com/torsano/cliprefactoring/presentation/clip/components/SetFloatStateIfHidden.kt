/*
 * Writes value into floatState only while visibleState is false, and leaves the float unchanged
 * while it is true.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

fun SetFloatStateIfHidden(
    value: Float,
    visibleState: MutableState<Boolean>,
    floatState: MutableFloatState
) {
    if (!visibleState.value) {
        floatState.floatValue = value
    }
}
