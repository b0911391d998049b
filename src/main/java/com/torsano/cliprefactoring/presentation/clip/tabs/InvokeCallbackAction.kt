/*
 * Forwards every invocation to onActivate on the ComposeFocusItem given at construction.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import ui.focus.ComposeFocusItem

class InvokeCallbackAction internal constructor(
    private val callbackHolder: ComposeFocusItem
) : () -> Unit {
    override operator fun invoke() {
        callbackHolder.onActivate()
    }
}
