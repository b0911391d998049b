/*
 * Holds a focus requester and passes it to requestFocusWithKeyboard each time it is invoked as a
 * composable.
 */
package com.torsano.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import app.di2.requestFocusWithKeyboard

class FocusComposableLambda(
    private val focusRequester: FocusRequester,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        requestFocusWithKeyboard(focusRequester)
    }
}
