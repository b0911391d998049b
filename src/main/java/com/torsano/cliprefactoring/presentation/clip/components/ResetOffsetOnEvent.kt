/*
 * Offset handler that ignores its argument and, on each call, stores the captured Long in two long
 * states and sets the Boolean state to true.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Lambda

class ResetOffsetOnEvent(
    private val onVisibilityChange: Long,
    private val expanded: MutableLongState,
    private val onToggle: MutableState<Boolean>,
    private val interactionSource: MutableLongState
) : Lambda<Unit>(1), (Offset) -> Unit {
    override fun invoke(
        offset: Offset
    ) {
        // The same value is written to both long states, so expanded and interactionSource match
        // after every call.
        expanded.longValue = onVisibilityChange
        onToggle.value = true
        interactionSource.longValue = onVisibilityChange
    }
}
