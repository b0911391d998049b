/*
 * Supplies Dependencies for a native ad fragment according to its playback mode. In SINGLE mode it
 * returns the global storyteller scope container. Otherwise it reads the fragment's timerLazy
 * value as a StoryScope and returns what the app component's story repository gives for that
 * scope.
 */
package com.torsano.ui.pager.pages

import app.di.AppContainer
import app.di5.Dependencies
import app.factories.ComponentHolder2
import app.pager.flow.NativeAdFragment
import app.ads2.StoryRepository
import app.ads2.StoryScope
import com.torsano.domain.entities.PlaybackMode

/**
 * Provider lambda that supplies the dependencies instance based on the current playback mode.
 */
internal class ScopeProvider(private val viewModel: NativeAdFragment) : () -> Dependencies{
    override fun invoke(): Dependencies {
        return if (viewModel.storyLazy.value == PlaybackMode.SINGLE) {
            AppContainer.getAppComponent()
            ComponentHolder2.storytellerGlobalScopeContainer
        } else {
            // This cast throws if timerLazy holds anything other than a StoryScope.
            val scope = viewModel.timerLazy.value as StoryScope
            val storyRepository =  AppContainer.getAppComponent().storyRepository.get() as StoryRepository
            storyRepository.observeStories(scope)
        }
    }
}
