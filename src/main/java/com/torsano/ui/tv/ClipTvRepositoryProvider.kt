/*
 * Returns the ClipsRepository from the view model's component, which must be an AppComponent2 or
 * the cast throws.
 */
package com.torsano.ui.tv

import clips.ClipsRepository
import app.clips4.ClipViewModel
import app.factories.AppComponent2

class ClipTvRepositoryProvider(private val viewModel: ClipViewModel) : () -> ClipsRepository {

    override fun invoke(): ClipsRepository = (viewModel.component as AppComponent2).clipsRepository.get()
}
