/*
 * Writes its two boolean arguments into the two held states, the first into the first and the
 * second into the second.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState

class SetStatePair(val firstState: MutableState<Boolean>, val secondState: MutableState<Boolean>) :
    (Boolean, Boolean) -> Unit {
    override fun invoke(p1: Boolean, p2: Boolean) {
        firstState.value = p1
        secondState.value = p2
    }
}
