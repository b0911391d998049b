package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Y_2
import ui.focus.ComposeFocusItem

internal class BooleanStateUpdaterAlt(
    private val holder: ComposeFocusItem,
    private val flagState: Y_2<Boolean>,
) : (Boolean) -> Unit {
    /**
     * flagState and holder.enabled are always written the same value, even when it is unchanged.
     */
    override fun invoke(newValue: Boolean) {
        flagState.value = newValue
        holder.enabled = newValue
    }
}
