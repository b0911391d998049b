/*
 * Reacts to a boolean flag for a story page. On false it clears the current ad and cancels every
 * job held in the page cache. On true it records the page uri as the current ad and launches four
 * collectors on the player's flows in viewModelScope. Each collector's Job is stored under a fixed
 * cache key, and whatever Job already held that key is cancelled, so repeated true calls leave one
 * live job per key.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.viewModelScope
import app.clip.feed.ClipMappedFlow
import app.clips.DispatchFlow
import app.pager.flow.StoryViewModel
import customviews.StorytellerPlayerImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

internal class LoadingStateCollector(@JvmField val owner: StoryViewModel) {

    suspend operator fun invoke(flag: Boolean) {
        val viewModel = owner

        if (!flag) {
            viewModel.currentAd.update(null)

            // Cancel all jobs and clear cache
            val cache = viewModel.pageCache
            for (entry in cache.values) {
                // Every cache value is treated as a Job, so any other value makes this cast throw.
                val job = entry as Job
                job.cancel(null)
            }
            cache.clear()
            return
        }

        viewModel.currentAd.update(viewModel.page.uri)

        val player = viewModel.storyPlayer as StorytellerPlayerImpl

        val firstFrame = player.firstFrameRenderedFlow

        val isPaused = player.isPausedFlow

        // combine emits nothing until both firstFrame and isPaused have produced a value, then
        // emits again on each later change of either; PlaybackStateCombiner maps each pair.
        val combinedFlow = combine(
            firstFrame,
            isPaused,
            PlaybackStateCombiner(viewModel)
        )

        // Launch collection and store the job in the cache, replacing any previous one
        val loadingJob = combinedFlow.launchIn(viewModel.viewModelScope)

        val cache = viewModel.pageCache
        (cache.get("JOB_LOADING_AND_SPINNER") as Job?)
            ?.cancel(null)
        cache.put("JOB_LOADING_AND_SPINNER", loadingJob)

        // These two event jobs are kept in the cache too, replacing any previous ones.
        val eventsJob = DispatchFlow(
            12
            , player.eventsFlow
            , AutoPlaybackOpenedLambda(viewModel)
        ).launchIn(
            viewModel.viewModelScope
        )
        (cache.get("JOB_PLAYER_EVENTS") as Job?)
            ?.cancel(null)
        cache.put("JOB_PLAYER_EVENTS", eventsJob)

        // Video player events are wrapped by ClipMappedFlow before dispatch, unlike the player's
        // eventsFlow above.
        val videoEventsJob = DispatchFlow(
            12
            , ClipMappedFlow(viewModel.videoPlayerEvents, 9)
            , VideoPlayerChangedEventLambda(viewModel)
        ).launchIn(
            viewModel.viewModelScope
        )
        (cache.get("JOB_VIDEO_PLAYER_EVENTS") as Job?)
            ?.cancel(null)
        cache.put("JOB_VIDEO_PLAYER_EVENTS", videoEventsJob)

        val playbackStateFlow = player.playbackStateFlow

        // As with the other keys, the new job is launched before the old JOB_PLAYER_STATE job is
        // cancelled.
        val playbackJob = DispatchFlow(
            12,
            playbackStateFlow,
            HandleStoryState(viewModel)
        ).launchIn(
            viewModel.viewModelScope
        )

        (cache.get("JOB_PLAYER_STATE") as Job?)
            ?.cancel(null)

        cache.put("JOB_PLAYER_STATE", playbackJob)
    }
}
