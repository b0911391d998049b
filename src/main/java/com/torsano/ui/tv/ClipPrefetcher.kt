/*
 * Each preload request is enqueued on the loading manager's image loader. Its disposable is stored
 * on the listener and registered under a key in the manager's request registry.
 */
package com.torsano.ui.tv

import app.clips4.ClipViewModel
import tvclips.ClipTvIndexWithPreFetcher
import com.torsano.domain.clips.entities.Clip
import com.torsano.ui.common.ImageLoadCallback
import app.di2.PreloadRequestListener
import coil.request.ImageRequest

// Preloads the thumbnails of the clips up to two positions before and after [clip].
class ClipPrefetcher(private val viewModel: ClipViewModel) : (Clip) -> Unit {
    override fun invoke(clip: Clip) {
        // Returns without work when the UI state has no feed, and the index check returns when the
        // clip is not in the list.
        val clips = viewModel.uiStateFlow.value.braneTra?.clips ?: return
        val index = clips.indexOf(clip)
        if (index == -1) return
        // Example: index 1 of 10 clips gives start 0 and end 3, so subList(0, 4) preloads four
        // clips, the given one included.
        val start = (index - 2).coerceAtLeast(0)
        val end = (index + 2).coerceAtMost(clips.lastIndex)
        for (neighbor in clips.subList(start, end + 1)) {
            val url = neighbor.thumbnailUrl
            // Every request is keyed by the given clip's index rather than the neighbour's, so all
            // requests from one call share one key.
            val key = ClipTvIndexWithPreFetcher(clips.indexOf(clip))
            val loadingManager = viewModel.loadingManager
            val listener = PreloadRequestListener(ImageLoadCallback(loadingManager, key))
            val request = ImageRequest.Builder(loadingManager.context)
                .data(url)
                .listener(listener)
                .build()
            val disposable = loadingManager.imageLoader.enqueue(request)
            listener.disposable = disposable
            loadingManager.requests.register(key, disposable)
        }
    }
}
