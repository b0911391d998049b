package com.torsano.ui.compose.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Records the focus status of a field whenever its focus state changes.
 *
 * This invokable class reads `isFocused` from the input `FocusState` and stores it
 * in the provided mutable state object.
 *
 * @property isFocusedState Mutable state holding whether the field is focused.
 */
internal class FocusedStateRecorder(
    private val isFocusedState: MutableState<Boolean>
) {
    /**
     * Uses isFocused, so focus held only by a child records false.
     */
    operator fun invoke(state: FocusState) {
        isFocusedState.value=state.isFocused
    }

}
