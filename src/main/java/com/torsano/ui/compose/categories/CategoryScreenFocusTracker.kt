/*
 * Focus callback that writes each FocusState's isFocused flag into the given MutableState whenever
 * focus changes.
 */
package com.torsano.ui.compose.categories

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

private class CategoryScreenFocusTracker(isFocused: MutableState<Boolean>) : Function1<FocusState, Unit> {
	val isFocused = isFocused
	
	
	override fun invoke(focusState: FocusState) {
        isFocused.value = focusState.isFocused
    }
}
