/*
 * Merges the loading and paused flags into the view model's state, so that isLoading is true only
 * while loading and not paused.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryViewModel

class PlaybackStateCombiner(private val viewModel: StoryViewModel) {
    suspend fun combine(loading: Boolean, paused: Boolean) {
        if (paused || loading) {
            viewModel.isPaused.value = false
        }
        viewModel.isLoading.value = loading && !paused
    }
}
