/*
 * Calls action with the stored panel item and the checked state's value, read at call time rather
 * than at construction.
 */
package com.torsano.ui.customviews

import androidx.compose.runtime.MutableState
import ui.focus.FloatingPanelItem

class InvokeWithValue(
    private val action: (FloatingPanelItem, Boolean) -> Unit,
    private val item: FloatingPanelItem,
    private val checkedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        action(item, checkedState.value)
    }
}
