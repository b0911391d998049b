package com.torsano.ui.compose.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * A class responsible for updating the focused state of a UI component
 * based on changes in the focus state.
 *
 * This class observes changes to the focus state, represented by [FocusState],
 * and updates the value of a given [MutableState] to reflect the current focus status.
 *
 * @property isFocusedState A mutable state that holds a boolean indicating
 * whether the UI component is focused. This value is updated when the
 * associated focus state changes.
 */
internal class FocusedStateUpdater(
    private val isFocusedState: MutableState<Boolean>
) {
    /**
     * Uses isFocused, not hasFocus, so the flag is false while only a child holds focus; repeated
     * events rewrite the same value.
     */
    operator fun invoke(state: FocusState) {
        isFocusedState.value = state.isFocused
    }
}
