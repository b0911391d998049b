/*
 * Sets the Compose state first and then the focus item's enabled flag, so the two match after
 * every call.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.MutableState
import ui.focus.ComposeFocusItem

class SetBooleanState internal constructor(
    private val holder: ComposeFocusItem,
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        state.value = value
        holder.enabled = value
    }
}
