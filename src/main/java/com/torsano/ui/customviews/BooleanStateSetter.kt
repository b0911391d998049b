/*
 * Stores the boolean and the integer into two Compose states, then tells callback whether flags
 * equals Int.MAX_VALUE, along with the new boolean.
 */
package com.torsano.ui.customviews

import androidx.compose.runtime.MutableState

class BooleanStateSetter(
    val callback: (Boolean, Boolean) -> Unit,
    val flags: Int,
    val visibleState: MutableState<Boolean>,
    val intState: MutableState<Int>
) : (Boolean, Int) -> Unit {
    override fun invoke(p1: Boolean, p2: Int) {
        visibleState.value = p1
        intState.value = p2
        callback(flags == Int.MAX_VALUE, p1)
    }
}
