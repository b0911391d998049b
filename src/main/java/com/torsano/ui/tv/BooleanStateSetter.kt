/*
 * Callback that writes each Boolean it receives into the wrapped MutableState.
 */
package com.torsano.ui.tv

import androidx.compose.runtime.MutableState

class BooleanStateSetter(private val actionState: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(inFocus: Boolean) { actionState.value = inFocus }
}
