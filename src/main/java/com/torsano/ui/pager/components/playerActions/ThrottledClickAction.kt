/*
 * Activates the focus item on click, ignoring repeat clicks that come within one second of the
 * last accepted one.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.runtime.MutableLongState
import ui.focus.ComposeFocusItem

class ThrottledClickAction(
    private val lastClickTime: MutableLongState,
    private val focusItem: ComposeFocusItem,
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        val timeElapsed = now - lastClickTime.longValue

        // The stored time starts at 0, so the first click always passes; later ones need 1000 ms
        // or more.
        if (timeElapsed >= 1000L) {
            lastClickTime.longValue = now
            focusItem.onActivate()
        }
    }
}
