/*
 * Feeds every page event of the fragment into a new PagerEffectCollector built for that fragment.
 */
package com.torsano.ui.pager

import app.pager.PagerEffectCollector
import app.pager.StoryFragment

class StateFlowCollector(private val viewModel: StoryFragment) {
    suspend operator fun invoke() {
        viewModel.pageEvents.collect(PagerEffectCollector(viewModel, 0))
    }
}
