/*
 * A call with no arguments activates the held focus item through onActivate.
 */
package com.torsano.ui.pager.components.clipactions

import ui.focus.ComposeFocusItem

private class ButtonInvokeLambda(private val holder: ComposeFocusItem) {
    operator fun invoke() {
        holder.onActivate()
    }
}
