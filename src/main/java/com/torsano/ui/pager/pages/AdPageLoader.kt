/*
 * Runs a PlayerProgressPoller, given the view model's player and a PositionUpdater, inside
 * coroutineScope, so load suspends until that run finishes.
 */
package com.torsano.ui.pager.pages

import com.torsano.ui.customviews.PlayerProgressPoller
import kotlinx.coroutines.coroutineScope
import app.pager.flow.StoryViewModel
import customviews.StorytellerPlayerImpl

class AdPageLoader(private val viewModel: StoryViewModel) {
	suspend fun load() {
		coroutineScope {
			PlayerProgressPoller(
				viewModel.storytellerPlayer as StorytellerPlayerImpl,
				PositionUpdater(viewModel)
			).invoke()
		}
	}
}
