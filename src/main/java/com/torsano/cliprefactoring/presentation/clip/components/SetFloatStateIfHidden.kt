package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

fun SetFloatStateIfHidden(
    value: Float,
    v: MutableState<Boolean>,
    u: MutableFloatState
) {
    // While the flag is true the value is dropped, not kept for later.
    if (!v.value) {
        u.floatValue = value
    }
}
