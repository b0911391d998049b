/*
 * Runs the focus item's onActivate, cast to a no-argument function, each time it is called.
 */
package com.torsano.ui.customviews

import ui.focus.ComposeFocusItem

class InvokeWrappedCallback(
    val holder: ComposeFocusItem
) : () -> Unit {
    override fun invoke() {
        (holder.onActivate as () -> Unit)()
    }
}
