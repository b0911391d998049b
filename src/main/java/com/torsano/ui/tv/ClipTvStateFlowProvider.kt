/*
 * Exposes the clips cache's clips flow, reached through the component's clips wrapper, its
 * repository and that repository's cache.
 */
package com.torsano.ui.tv

import app.clips.ClipsCache
import app.clips4.ClipViewModel
import app.factories.AppComponent2
import kotlinx.coroutines.flow.MutableStateFlow
import app.clips.repo.ClipRepositoryImpl

class ClipTvStateFlowProvider(private val viewModel: ClipViewModel) : () -> MutableStateFlow<*> {

    override fun invoke(): MutableStateFlow<*> {
        val repository = (viewModel.component as AppComponent2).clipsWrapper.get().clipsRepository as ClipRepositoryImpl
        // Returned star-projected, so callers can read the value but must cast to assign one.
        return (repository.cache as ClipsCache).clipsFlow
    }
}
