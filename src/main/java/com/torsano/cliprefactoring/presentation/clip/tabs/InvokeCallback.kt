/*
 * No-argument function object that forwards each call to the held item's onActivate.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import ui.focus.ComposeFocusItem

class InvokeCallback internal constructor(
    private val callbackHolder: ComposeFocusItem
) : () -> Unit {

    override fun invoke() {
        callbackHolder.onActivate()
    }
}
