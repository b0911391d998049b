package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModelProvider
import app.pager.flow.PageFragment
import app.pager.flow.PageViewModel

class PageModelFactory(private val viewModel: PageFragment) : () -> ViewModelProvider.Factory {
	override operator fun invoke(): ViewModelProvider.Factory {
		val modelFactory = viewModel.modelFactory
		val midManager = viewModel.playerController
		val storyId = midManager.value
		val pidManager = viewModel.progressTracker
		val pageId = pidManager.value
		val playbackModeManager = viewModel.answerTracker
		val playbackMode = playbackModeManager.value.mode
		val themeHolderImpl = viewModel.sharedViewModel
		val storyPagerViewModel = themeHolderImpl.value
		val keyManager = viewModel.settingsProvider
		val dataSource = keyManager.value
		val appComponent = viewModel.pollRepository
		val root = appComponent.value
		val poll = viewModel.mediaController
		val map = poll.value
		// Every value is read when this factory is created, not when the view model is built, and
		// the arguments are positional, so their order must match PageViewModel.factory.
		val model = PageViewModel.factory(
			modelFactory,
			dataSource,
			storyPagerViewModel,
			storyId,
			pageId,
			playbackMode,
			root,
			map,
		)
		return model
	}
}
