/*
 * Copies a focus change into shared state.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Callers read the stored value to learn whether the element is focused.
 */
fun CopaTabMapper(isFocused: MutableState<Boolean>, focusState: FocusState) {
    isFocused.value = focusState.isFocused
}
