package com.torsano.cliprefactoring.presentation.clip.tabs

import ui.focus.ComposeFocusItem

internal class InvokeStoredCallback(
    private val tabHolder: ComposeFocusItem,
) : () -> Unit {
    /**
     * Delegates to tabHolder.activate() each time it is invoked.
     */
    override fun invoke() {
        tabHolder.activate()
    }
}
