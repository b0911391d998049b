/*
 * Builds two flow pipelines from the repository's stories data model and launches both in the
 * caller's scope. The first starts from the active story and ends in StoryLoadingSuccessLambda.
 * The second combines the active story with activeStoryFlow and ends in AdsLoadingLauncher. Both
 * pass through SwitchingFlow with the repository and storyIds, and both jobs are stored on the
 * repository.
 */
package com.torsano.data

import app.ads2.StoriesAdsController
import app.clips.DispatchFlow
import com.pl.library.cms.nam.data.SwitchingFlow
import app.clip.feed.ClipMappedFlow
import app.clips2.ClipFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.C_2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.p_2

// Starts the two collecting jobs in the given scope, cancelling the ones started before.
internal class StoriesLoadingCollector(
    private val repository: StoriesAdsController,
    private val storyIds: List<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activeStoryIds = repository.storiesDataModel.activeStory
        val catchFlow = ClipFlow(activeStoryIds, 1)
        val mappedFlow = ClipMappedFlow(catchFlow, 6)
        val dispatchFlow = DispatchFlow(13, mappedFlow, repository)
        val mappedDispatchFlow = ClipMappedFlow(dispatchFlow, 5)
        val loadedStories = SwitchingFlow(mappedDispatchFlow, repository, storyIds, 1)
        val loadingJob = DispatchFlow(12, loadedStories, StoryLoadingSuccessLambda(repository, null)).launchIn(scope)
        // The new job is launched before the previous one is cancelled, so both can briefly run
        // together. Storing the new job lets the next invocation cancel it, and the ads job
        // follows the same order.
        repository.loadingJob?.cancel(null)
        repository.loadingJob = loadingJob

        val model = repository.storiesDataModel
        val combined = C_2(model.activeStory, model.activeStoryFlow, StoryPageZipper2(3, null))
        val pagesFlow = p_2(combined, 1)
        val dispatchHelper = DispatchFlow(14, pagesFlow, repository)
        val flowLabel4 = ClipMappedFlow(dispatchHelper, 3)
        val switchFlow = SwitchingFlow(flowLabel4, repository, storyIds, 2)
        val adsJob = DispatchFlow(12, switchFlow, AdsLoadingLauncher(repository, null)).launchIn(scope)
        repository.adsJob?.cancel(null)
        repository.adsJob = adsJob
    }
}
