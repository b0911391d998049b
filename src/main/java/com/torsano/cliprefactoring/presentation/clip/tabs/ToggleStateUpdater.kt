/*
 * Sets a Compose Boolean state and a focus item's enabled flag to the same value on each call,
 * keeping the two in step.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.MutableState
import ui.focus.ComposeFocusItem

internal class ToggleStateUpdater(
    private val tabFlag: ComposeFocusItem,
    private val flagState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(newState: Boolean) {
        flagState.value = newState
        tabFlag.enabled = newState
    }
}
