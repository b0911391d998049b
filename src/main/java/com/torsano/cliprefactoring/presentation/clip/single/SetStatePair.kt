package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState

class SetStatePair(val mutableState: MutableState<Boolean>, val flag2: MutableState<Boolean>) :
    (Boolean, Boolean) -> Unit {
    /**
     * Writes p1 and then p2, each to its own state.
     */
    override fun invoke(p1: Boolean, p2: Boolean) {
        mutableState.value = p1
        flag2.value = p2
    }
}
