/*
 * Preloads a URL through the story page view model's webViewPreloader and returns the result of
 * preload; the view model is looked up on each call.
 */
package com.torsano.ui.pager

import app.pager.StoryFragment
import app.pager.StoryPageViewModel

class UrlLoader(private val fragment: StoryFragment) : (String) -> Any {
    override fun invoke(url: String): Any {
        val vm = fragment.storyPagerViewModel.value
        val state = StoryPageViewModel::class.java.cast(vm) as StoryPageViewModel
        return state.webViewPreloader.preload(url)
    }
}
