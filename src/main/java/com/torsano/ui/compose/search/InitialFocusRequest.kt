/*
 * Requests focus once per shared flag; after the first call sets the flag, later calls do nothing.
 */
package com.torsano.ui.compose.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

class InitialFocusRequest(
    private val initialFocusRequested: MutableState<Boolean>,
    private val focusRequester: FocusRequester
) {
    suspend operator fun invoke() {
        if (!initialFocusRequested.value) {
            focusRequester.requestFocus()
            // Set only after the request returns, so an exception leaves it false for a retry.
            initialFocusRequested.value = true
        }
    }
}
