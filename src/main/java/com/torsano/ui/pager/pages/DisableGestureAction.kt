/*
 * Turns off gestures for the page by setting the page view model's gestureEnabled flag to false.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.PageFragment

internal class DisableGestureAction(private val fragment: PageFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.value.gestureEnabled.set(false)
    }
}
