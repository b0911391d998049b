/*
 * Supplies the story state holder of the page fragment's story pager view model as an untyped
 * value.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.PageFragment

class EngagementViewProvider(
    private val fragment: PageFragment
) : () -> Any {
    override fun invoke(): Any {
        val viewModel = fragment.storyPagerViewModel
        return viewModel.storyStateHolder
    }
}
