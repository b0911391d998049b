/*
 * Runs the focus item's onActivate only if at least 1000 ms have passed since the last accepted
 * click.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableLongState
import ui.focus.ComposeFocusItem

class ThrottledInvoke(
    private val lastClickTime: MutableLongState,
    private val clickHandler: ComposeFocusItem
) : Function0<Unit>{
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // The stored time updates only when the call is accepted, before the handler runs.
        if (currentTime - lastClickTime.longValue >= 1000) {
            lastClickTime.longValue = currentTime
            clickHandler.onActivate.invoke()
        }
    }
}
