package com.torsano.ui.common

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

class FocusRequestLambda(
    private val focusManager: FocusManager,
    private val focusRequester: FocusRequester
) {
    /**
     * Clears the current focus, then moves it to the requester.
     */
    fun request() {
        focusManager.clearFocus(force = true)
        focusRequester.requestFocus()
    }
}
