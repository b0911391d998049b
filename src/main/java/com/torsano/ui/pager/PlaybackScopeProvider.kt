package com.torsano.ui.pager

import com.torsano.domain.entities.PlaybackMode
import container.ScopeContainer
import di.GlobalScopeHolder
import sdk.SdkGuard

class PlaybackScopeProvider(private val activity: StoryPagerBaseActivity): () -> ScopeContainer {
    /**
     * Single mode shares the global container, so the SDK is initialized first; other modes get a
     * per-story container.
     */
    override fun invoke(): ScopeContainer = if (activity.playbackModeLazy.value == PlaybackMode.SINGLE)  {
        SdkGuard.ensureInitialized()
        GlobalScopeHolder.storytellerGlobalScopeContainer
    } else {
        activity.datasourceManager.observeStory(activity.storyPlayerViewModel.value, activity.containerKey)
    }
}
