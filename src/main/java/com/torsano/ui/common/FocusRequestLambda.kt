package com.torsano.ui.common

import androidx.compose.ui.focus.g
import androidx.compose.ui.focus.j
import androidx.compose.ui.focus.p_2

class FocusRequestLambda(
    private val focusTarget: g,
    private val focusManager: p_2
) {
    /**
     * Throws ClassCastException unless focusTarget is a j, and then focusManager.b() is never
     * reached.
     */
    fun request() {
        (focusTarget as j).c(8, true, true)
        focusManager.b()
    }
}
