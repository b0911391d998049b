/*
 * Callback that sets the selected state and the focus item's enabled flag to the same Boolean,
 * state first, leaving the two in step after every call.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableState
import ui.focus.ComposeFocusItem
import kotlin.jvm.internal.Lambda

class ToggleFlagUpdateOther(
    private val focusItem: ComposeFocusItem,
    private val selected: MutableState<Boolean>
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(
        isSelected: Boolean
    ) {
        selected.value = isSelected
        focusItem.enabled = isSelected
        return
    }
}
