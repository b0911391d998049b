/*
 * Chooses the dependency container for the pager. SINGLE playback mode gets a new
 * GlobalScopeContainerProvider on each call, and any other mode gets the container returned by
 * observing the activity's story scope and handle.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.PlaybackMode
import app.di5.Dependencies as ScopeContainer
import com.torsano.data.GlobalScopeContainerProvider
import di.DependencyGraph

class PlaybackScopeProvider(private val activity: StoryPagerBaseActivity): () -> ScopeContainer {
    override fun invoke(): ScopeContainer = if (activity.playbackModeLazy == PlaybackMode.SINGLE)  {
        DependencyGraph.getInstance()
        GlobalScopeContainerProvider()
    } else {
        activity.datasourceManager.observeStory(activity.storyScope, activity.scopeHandle)
    }
}
