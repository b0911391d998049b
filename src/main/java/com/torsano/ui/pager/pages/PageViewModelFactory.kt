package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModelProvider
import app.pager.flow.PageFragment
import app.pager.flow.PageViewModel

class PageViewModelFactory(private val fragment: PageFragment) : () -> ViewModelProvider.Factory {
	override operator fun invoke(): ViewModelProvider.Factory {
		val modelFactory = fragment.modelFactory
		val storyId = fragment.playerController.value
		val pageId = fragment.progressTracker.value
		val playbackMode = fragment.answerTracker.value.mode
		val storyPagerViewModel = fragment.sharedViewModel.value
		val dataSource = fragment.settingsProvider.value
		val root = fragment.pollRepository.value
		val map = fragment.mediaController.value
		// Every value is read when this factory is created, not when the view model is built, and
		// the arguments are positional, so their order must match PageViewModel.factory.
		return PageViewModel.factory(
			modelFactory,
			dataSource,
			storyPagerViewModel,
			storyId,
			pageId,
			playbackMode,
			root,
			map,
		)
	}
}
