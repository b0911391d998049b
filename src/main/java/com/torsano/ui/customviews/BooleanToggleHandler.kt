/*
 * Copies one boolean into both a Compose state and the focus item's enabled property, so the two
 * change together.
 */
package com.torsano.ui.customviews

import androidx.compose.runtime.MutableState
import ui.focus.ComposeFocusItem

class BooleanToggleHandler(
    val holder: ComposeFocusItem,
    val checkedState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        checkedState.value = value
        holder.enabled = value
    }
}
