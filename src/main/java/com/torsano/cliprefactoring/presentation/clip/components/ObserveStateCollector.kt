/*
 * Hands the current value of a Boolean state to onValue once, synchronously.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableState

fun ObserveStateCollector(
    onValue: (Boolean) -> Unit,
    state: MutableState<Boolean>
) {
    onValue(state.value)
}
