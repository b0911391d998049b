/*
 * Constructs a PageModel for the fragment from its view model factory and the values of its lazy
 * fields. Reading each lazy's value forces it to initialize, in the order the values are read
 * here.
 */
package com.torsano.ui.pager.pages

import app.pager.PageModel
import app.pager.flow.StoryPageFragment

class ViewModelCreator(private val owner: StoryPageFragment) {
    operator fun invoke(): PageModel {
        val dataSource = owner.playerLazy.value
        val storyViewModel = owner.storyViewModelLazy.value
        val scope = owner.pageIdLazy.value
        val storyId = owner.adsLazy.value
        val pageId = owner.pageIdArg.value
        val extras = owner.loaderLazy.value
        // The arguments are positional, so their order must match the PageModel constructor.
        return PageModel(
            owner.viewModelFactory,
            dataSource,
            storyViewModel,
            scope,
            storyId,
            pageId,
            extras,
            1
        )
    }
}
