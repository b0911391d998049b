/*
 * Builds a PageModel from the fragment's model factory and its lazily held values.
 */
package com.torsano.ui.pager.pages

import app.pager.PageModel
import app.pager.flow.StoryVideoPageFragment

class CreatePageModelLambda(val owner: StoryVideoPageFragment) : () -> PageModel {
    override fun invoke(): PageModel {
        // Each .value is read at call time, so any lazy not yet resolved is initialised here.
        return PageModel(owner.modelFactory, owner.dataSourceLazy.value, owner.storyPagerViewModel.value, owner.storyIdLazy.value, owner.pageIdLazy.value, owner.scopeLazy.value, owner.extrasLazy.value, 3)
    }
}
