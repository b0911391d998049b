/*
 * Returns the current story state from the fragment's story pager view model, which must be a
 * StoryPageViewModel or the cast throws.
 */
package com.torsano.ui.pager.pages

import app.pager.StoryPageViewModel
import app.pager.flow.StoryVideoPageFragment

class InnerStateProvider(private val owner: StoryVideoPageFragment) {
    operator fun invoke(): Any? {
        return (owner.storyPagerViewModel.value as StoryPageViewModel).state.storyState
    }
}
