/*
 * Pulls a StoryRepository from the holder's component provider on each call; the casts throw
 * unless the component is StorytellerComponentImpl.
 */
package com.torsano.ui.pager

import core.StorytellerComponent
import di.StorytellerComponentImpl
import repository.StoryRepository
import story.ComponentHolder

internal class RepositoryProviderLambda(private val owner: ComponentHolder) : () -> StoryRepository {
    override fun invoke(): StoryRepository {
        return ((owner.component.value as StorytellerComponent) as StorytellerComponentImpl).storyRepositoryProvider.get() as StoryRepository
    }
}
