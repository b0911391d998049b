/*
 * Waits until prefetching is triggered or enabled, then makes sure the story loader's background
 * job is running and asks the preload service to cache this page's video.
 */
package com.torsano.ui.pager.pages

import com.torsano.data.FlowFlagCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.pager.flow.StoryViewModel

class PrefetchVideoLauncher(private val owner: StoryViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until either flag becomes true before caching the page's video
        combine(owner.prefetchTrigger, owner.playback.storyLoader.isPrefetchEnabled) { a, b -> a || b }
            .filter { it }
            .first()
        // The loader and page fields are read only after the wait, so they reflect the state at
        // the moment the trigger fired.
        val storyLoader = owner.playback.storyLoader
        val uri = owner.page.uri
        val ad = owner.page.isAd
        // The job is launched once and then reused; a later invoke finds it non-null and skips the
        // launch.
        if (storyLoader.job == null) {
            storyLoader.job = storyLoader.scope.launch(block = FlowFlagCoroutine(null, storyLoader))
        }
        // Caching is requested on every invoke, whether or not the job already existed.
        storyLoader.preloadManager.preloadService.cacheVideo(uri, owner, ad)
    }
}
