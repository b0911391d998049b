/*
 * Function object that writes each boolean first to the Compose state, then to the focus item's
 * enabled flag, so both match.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.MutableState
import ui.focus.ComposeFocusItem

class BooleanStateUpdater internal constructor(
    private val holder: ComposeFocusItem,
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        state.value = value
        holder.enabled = value
    }
}
