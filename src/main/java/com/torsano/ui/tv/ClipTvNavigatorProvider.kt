/*
 * Returns the ClipTvNavigator from the view model's component, which must be an AppComponent2 or
 * the cast throws.
 */
package com.torsano.ui.tv

import app.clips4.ClipViewModel
import common.ClipTvNavigator
import app.factories.AppComponent2

class ClipTvNavigatorProvider(private val viewModel: ClipViewModel) : () -> ClipTvNavigator {

    override fun invoke(): ClipTvNavigator = (viewModel.component as AppComponent2).eventFlow.get()
}
