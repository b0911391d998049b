/*
 * Copies a focus change into shared state for this file only.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * The behaviour matches CopaTabMapper: the stored flag tracks the latest focus state.
 */
private fun FollowableAnchor(isFocused: MutableState<Boolean>, focusState: FocusState) {
    isFocused.value = focusState.isFocused
}
