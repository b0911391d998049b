/*
 * Returns the storyRepository of the fragment's story page view model; a view model of another
 * type makes the cast throw.
 */
package com.torsano.ui.pager

import app.pager.StoryFragment
import app.pager.StoryPageViewModel

class ViewModelEventProvider(private val fragment: StoryFragment) : () -> Any {
    override fun invoke(): Any {
        val vm = fragment.storyPagerViewModel.value
        val state = StoryPageViewModel::class.java.cast(vm) as StoryPageViewModel
        return state.storyRepository
    }
}
