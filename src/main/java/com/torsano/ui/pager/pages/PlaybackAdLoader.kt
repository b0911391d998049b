/*
 * Starts the playback coroutine in the view model scope and does not wait for it. It then prepares
 * the player for a current page, or releases it for a page that is not current.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.pager.flow.StoryViewModel
import player.DefaultPlaybackRequest

class PlaybackAdLoader(private val viewModel: StoryViewModel) {
	suspend fun load() {
		viewModel.viewModelScope.launch {
			PlaybackCoroutine(viewModel).run()
		}
		if (viewModel.pageState.current.value) {
			val navigationHandler = viewModel.navigationHandlerProvider.value.get()
			// Only prepare when the last navigation is more than 400 ms ago
			if (System.currentTimeMillis() - navigationHandler.lastNavigationTimeMillis > 400L) {
				viewModel.storytellerPlayer.prepare(
					viewModel.storyMetaData,
					0,
					viewModel.page.isAd,
					DefaultPlaybackRequest
				)
			}
		} else {
			// The release happens only when the story state flow is also current. Otherwise the
			// player is left as it is.
			if (viewModel.storyStateFlow.current.value) {
				viewModel.storytellerPlayer.release(reason = DefaultPlaybackRequest)
			}
		}
	}
}
