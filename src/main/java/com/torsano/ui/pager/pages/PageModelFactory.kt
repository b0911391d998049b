/*
 * Builds a PageModel from the fragment's view model factory and its lazily held dependencies,
 * resolving each lazy value at the moment of creation.
 */
package com.torsano.ui.pager.pages

import app.pager.PageModel
import app.pager.flow.PlaycardFragment

class PageModelFactory(private val fragment: PlaycardFragment) : () -> PageModel {
    override operator fun invoke(): PageModel = PageModel(
        fragment.viewModelFactory,
        fragment.dataSourceLazy.value,
        fragment.viewModel.value,
        fragment.imageLazy.value,
        fragment.titleLazy.value,
        fragment.playCardLazy.value,
        fragment.backgroundLazy.value,
        2
    )
}
