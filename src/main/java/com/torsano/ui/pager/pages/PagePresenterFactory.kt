/*
 * Creates a new PageModel on every call from the fragment's view-model factory and the values of
 * its lazy properties, so each of those lazy properties is forced when this runs.
 */
package com.torsano.ui.pager.pages

import app.pager.PageModel
import app.pager.flow.NativeAdFragment

class PagePresenterFactory(
    private val presenterArgs: NativeAdFragment
) : () -> PageModel {
    override fun invoke(): PageModel = PageModel(
        presenterArgs.viewModelFactory,
        presenterArgs.adsLazy.value,
        presenterArgs.adViewModel.value,
        presenterArgs.playerLazy.value,
        presenterArgs.analyticsLazy.value,
        presenterArgs.pageLazy.value,
        presenterArgs.pageIdLazy.value,
        1
    )
}
