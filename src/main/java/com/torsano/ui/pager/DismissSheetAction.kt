/*
 * Click handler that calls share(false) on the fragment's pager view model each time it runs.
 */
package com.torsano.ui.pager

import app.pager.StoryFragment

class DismissSheetAction(private val viewModel: StoryFragment) : () -> Unit {
    override fun invoke() {
        viewModel.storyPagerViewModel.value.share(false)
    }
}
