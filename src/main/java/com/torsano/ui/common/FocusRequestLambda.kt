package com.torsano.ui.common

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

class FocusRequestLambda(
    private val focusTarget: FocusManager,
    private val focusManager: FocusRequester
) {
    /**
     * Clears the current focus, then moves it to the requester.
     */
    fun request() {
        focusTarget.clearFocus(force = true)
        focusManager.requestFocus()
    }
}
