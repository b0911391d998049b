/*
 * Boolean callback that writes each new value into both the selected state and the focus item's
 * enabled flag, keeping them equal.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableState
import ui.focus.ComposeFocusItem
import kotlin.jvm.internal.Lambda

class ToggleFlagUpdate(
    private val focusItem: ComposeFocusItem,
    private val selected: MutableState<Boolean>
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        selected.value = isSelected
        focusItem.enabled = isSelected
    }
}
