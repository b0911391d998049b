package com.torsano.data

import app.ads2.PageAdLoadingResult
import app.ads2.StoriesAdsController
import kotlinx.coroutines.withContext

/**
 * Handles a page ad loading result for the currently shown story; an empty id is used
 * when no story is shown.
 */
internal class StoryIdCollector(private val scopeHolder: StoriesAdsController, private val categories: List<String>) {

    suspend fun collect(state: PageAdLoadingResult) {
        // The id is read before the dispatcher switch, so the update is applied to the story shown
        // when the result arrived.
        val storyId = scopeHolder.storiesDataModel.activeStory.value?.id ?: ""
        withContext(scopeHolder.main) {
            StoryCategoriesUpdate(state, scopeHolder, storyId, categories).run()
        }
    }
}
