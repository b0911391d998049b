package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

fun SetLongStateIfHidden(
    value: Long,
    v: MutableState<Boolean>,
    w: MutableLongState
) {
    // While the flag is true the value is dropped, not kept for later.
    if (!v.value) {
        w.longValue = value
    }
}
