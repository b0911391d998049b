/*
 * Keeps a Compose boolean state and a focus item's enabled flag in step on each call.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableState
import ui.focus.ComposeFocusItem

internal class BooleanStateUpdaterAlt(
    private val holder: ComposeFocusItem,
    private val flagState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) {
        // The state is written before the focus item, and both are written even when the value has
        // not changed.
        flagState.value = newValue
        holder.enabled = newValue
    }
}
