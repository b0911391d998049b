/*
 * Runs the focus item's onActivate only if at least 1000 ms have passed since the last accepted
 * click.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableLongState
import ui.focus.ComposeFocusItem

class ThrottledAction(
    private val lastClickTime: MutableLongState,
    private val clickHandler: ComposeFocusItem
) : Function0<Unit>{
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // For example, clicks at 5000 and 5600 ms: only the first runs.
        if (currentTime - lastClickTime.longValue >= 1000) {
            lastClickTime.longValue = currentTime
            clickHandler.onActivate.invoke()
        }
    }
}
