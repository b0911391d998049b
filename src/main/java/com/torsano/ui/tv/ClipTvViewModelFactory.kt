/*
 * Creates the ClipsScope data source for the view model's collection through the app's delegating
 * data source manager, under a scope handle named after the collection.
 */
package com.torsano.ui.tv

import app.pelriria.DelegatingDataSourceManager
import app.clips4.ClipViewModel
import com.torsano.data.ClipsScope
import com.torsano.data.ScopeHandle
import container.AppContainer

class ClipTvViewModelFactory(private val viewModel: ClipViewModel) : () -> Any? {

    override fun invoke(): Any? {
        val collectionId = viewModel.collectionId
        val bridge = AppContainer.get().braneTraManager.get() as DelegatingDataSourceManager
        // For collection id abc the handle is clip-tv-viewmodel-abc, so the name changes only with
        // the collection id.
        val scopeHandle = ScopeHandle<ClipsScope, ClipViewModel>("clip-tv-viewmodel-$collectionId")
        return bridge.create(viewModel.parentScope, scopeHandle)
    }
}
