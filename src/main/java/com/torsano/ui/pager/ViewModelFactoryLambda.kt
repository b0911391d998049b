package com.torsano.ui.pager

import app.pager.PageModel

class ViewModelFactoryLambda(private val activity: StoryPagerActivity) : () -> PageModel {
    override fun invoke(): PageModel {
        // Reading each value here forces that lazy to initialise, in this order, before the model
        // is built.
        val factory = activity.viewModelFactory
        val playerViewModel = activity.storyViewModelLazy.value
        val dataSource = activity.storyPlayerViewModel.value
        val appComponent = activity.appComponentLazy.value
        val playbackMode = activity.playbackModeLazy.value
        val openedReason = activity.openedReasonLazy.value
        val returnValues = activity.hashMapLazy.value
        return PageModel(factory, playerViewModel, dataSource, appComponent, playbackMode, openedReason, returnValues, 0)
    }
}
