package com.torsano.ui.pager

import app.pager.StoryViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Emits the story id to the view model's page events.
 */
class EmitStoryIdCoroutine(private val viewModel: StoryViewModel, private val storyId: String) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // emit may suspend, so this must run in a coroutine. The scope is not used.
            viewModel.pageEvents.emit(storyId)
        }
    }
