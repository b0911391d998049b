/*
 * Forwards the isFocused value of each FocusState to the wrapped Boolean callback.
 */
package com.torsano.ui.tv

import androidx.compose.ui.focus.FocusState

class FocusChangedLambda(private val onFocusChanged: (Boolean) -> Unit) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) { onFocusChanged(state.isFocused) }
}
