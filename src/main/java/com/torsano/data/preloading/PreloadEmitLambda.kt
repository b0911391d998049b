/*
 * Wraps one emission of a preload item into the service's mutable events as a suspending block, so
 * it can be passed to launch as a coroutine body.
 */
package com.torsano.data.preloading

import kotlinx.coroutines.CoroutineScope
import video.preload.PreloadItem
import video.preload.VideoPreloadService

/**
 * Emits a [PreloadItem] to the events of the [VideoPreloadService].
 *
 */
internal class PreloadEmitLambda(
    private val preloadService: VideoPreloadService,
    private val item: PreloadItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        preloadService.mutableEvents.emit(
            item,
        )
    }
}
