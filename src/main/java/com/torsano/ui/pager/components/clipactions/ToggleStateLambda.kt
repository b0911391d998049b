/*
 * A visibility callback that writes the new value to the shared flag and sets the focus item's
 * enabled flag to match it.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.runtime.MutableState
import ui.focus.ComposeFocusItem

private class ToggleStateLambda(
    private val holder: ComposeFocusItem,
    private val state: MutableState<Boolean>
) {
    operator fun invoke(visible: Boolean) {
        state.value = visible
        holder.enabled = visible
    }
}
