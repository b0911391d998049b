/*
 * Returns the ClipsRefreshHolder from the view model's component, which must be an AppComponent2
 * or the cast throws.
 */
package com.torsano.ui.tv

import app.clips4.ClipViewModel
import app.factories.AppComponent2
import app.clips.di.ClipsRefreshHolder

class ClipTvRefreshProvider(private val viewModel: ClipViewModel) : () -> ClipsRefreshHolder {

    override fun invoke(): ClipsRefreshHolder = (viewModel.component as AppComponent2).clipsRefresh.get()
}
