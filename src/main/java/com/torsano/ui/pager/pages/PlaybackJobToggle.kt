/*
 * Cancels any running playerJob and, only for a true state, launches a new ad page load, so at
 * most one stored job runs.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.pager.flow.StoryViewModel

class PlaybackJobToggle(private val viewModel: StoryViewModel) {
	suspend operator fun invoke(state: Boolean) {
		viewModel.playerJob?.cancel()
		if (state) {
			viewModel.playerJob = viewModel.viewModelScope.launch {
				AdPageLoader(viewModel).load()
			}
		}
	}

}
