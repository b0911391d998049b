/*
 * Builds a ViewModelProvider.Factory with one initializer that constructs a StoryViewModel from
 * the activity's lazies, its storyScope and three services from DependencyGraph. The service get
 * calls run inside the initializer, so they happen only when the view model is actually created.
 */
package com.torsano.ui.pager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.pager.StoryViewModel
import di.DependencyGraph

class ViewModelFactoryLambda(private val activity: StoryPagerActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val factory = DependencyGraph.getInstance()
        val playerViewModel = activity.storyViewModelLazy
        val dataSource = activity.storyScope
        val appComponent = activity.appComponentLazy
        val playbackMode = activity.playbackModeLazy
        // openedReasonLazy and analyticsContextLazy are resolved now, when the factory is built,
        // and a null context becomes an empty HashMap. The other lazies pass through unread.
        val openedReason = activity.openedReasonLazy.value
        val returnValues = activity.analyticsContextLazy.value ?: HashMap<Any, Any>()
        return viewModelFactory {
            initializer {
                StoryViewModel(playerViewModel, dataSource, appComponent, playbackMode, openedReason, returnValues,
                    factory.interactionService.get(), factory.eventFlow.get(), factory.globalMuteStateManager.get())
            }
        }
    }
}
