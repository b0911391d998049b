/*
 * Routes each ad action from the native ad fragment to the story pager. Taps move pages, a long
 * press drives the pager's shared paused state, and a matching action-button tap is forwarded with
 * the host activity. The native ad's pause, resume and end events update the fragment's ad view
 * model or reset its progress.
 */
package com.torsano.ui.pager.pages

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.ads.StandardAdMetaData
import com.torsano.domain.entities.pages.Page
import di.AppContainer
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.pager.flow.NativeAdFragment

class GamAdActionHandler2(
    private val fragment: NativeAdFragment,
    private val ad: StandardAdMetaData?
) {
	suspend fun handle(action: StorytellerGamAdAction) {
		when (action) {
			StorytellerGamAdAction.NextPage -> {
				fragment.getPageViewModel().config.showNextPage(OpenedReason.TAP)
			}

			StorytellerGamAdAction.PreviousPage -> {
				fragment.getPageViewModel().config.showPreviousPage(OpenedReason.TAP)
			}

			is StorytellerGamAdAction.LongPress -> {
				val pageViewModel = fragment.getPageViewModel()
				// The paused flag takes the raw press state, so pressing pauses the pager and
				// releasing resumes it.
				val pressed = action.isPressed
				val storyPagerViewModel = pageViewModel.storyPagerViewModel
				val currentPage: Page = storyPagerViewModel.pageSelection.currentPage.value
				// The pause state may only be driven while the ad page is the current page
				if (currentPage.id == pageViewModel.pageId) {
					storyPagerViewModel.isPaused.update { pressed }
				} else {
					AppContainer.instance().logger.get().error(
						"Cannot control story fragment, current page " + currentPage +
							" is not the same as the ad page " + pageViewModel.pageId,
						"Storyteller"
					)
				}
			}

			is StorytellerGamAdAction.NativeAdActionButtonTapped -> {
				// Taps whose response id differs from this page's ad are ignored. When ad is null
				// the left side is null, so only a null id on the action would match.
				if (ad?.googleAdResponseId == action.googleAdResponseId) {
					val pageViewModel = fragment.getPageViewModel()
					val activity: FragmentActivity = fragment.requireActivity()
					pageViewModel.storyPagerViewModel.onNativeAdActionButtonTapped(activity)
				}
			}

			StorytellerGamAdAction.NativeAdPaused -> {
				fragment.adViewModel.value.isPaused.value = true
			}

			StorytellerGamAdAction.NativeAdResumed -> {
				fragment.adViewModel.value.isPaused.value = false
			}

			StorytellerGamAdAction.NativeAdEnd -> {
				// Launched in the fragment's lifecycle scope so handle does not suspend on the
				// reset, and the reset is cancelled with that lifecycle.
				fragment.lifecycleScope.launch {
					ResetProgressFlow(fragment).run()
				}
			}
		}
	}
}
