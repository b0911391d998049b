/*
 * Checked-change callback that copies each new boolean into both the Compose state and the focus
 * item's enabled flag, with the state set first.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableState
import ui.focus.ComposeFocusItem

private class CheckedChangeHandler(
    private val flag: ComposeFocusItem,
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        state.value = it
        flag.enabled = it
    }
}
