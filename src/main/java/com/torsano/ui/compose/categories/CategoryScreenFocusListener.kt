/*
 * Focus callback that copies each FocusState's isFocused flag into the shared MutableState, so
 * Compose readers of that state recompose.
 */
package com.torsano.ui.compose.categories

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

private class CategoryScreenFocusListener(isFocusedState: MutableState<Boolean>) : Function1<FocusState, Unit> {
	val isFocusedState = isFocusedState
	
	
	override fun invoke(focusState: FocusState) {
        isFocusedState.value = focusState.isFocused
    }
}
