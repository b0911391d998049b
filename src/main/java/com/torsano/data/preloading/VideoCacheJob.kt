/*
 * Runs a media3 cache write for one video inside a coroutine and reports its failures. An
 * interrupted write is only logged at info level. Any other Exception is logged unless it is an
 * HTTP response code error, and it is always emitted as a PreloadError. For preload jobs, the
 * priority value is removed from the task manager whether caching succeeded or not.
 */
package com.torsano.data.preloading

import android.net.Uri
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.HttpDataSource
import java.io.InterruptedIOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import video.preload.PreloadError
import video.preload.VideoPreloadService

/**
 * Runs a video caching task and reports failures as [PreloadError] events.
 *
 */
internal class VideoCacheJob(
    private val cacheWriter: CacheWriter,
    private val preloadService: VideoPreloadService,
    private val cacheKey: String,
    private val uri: Uri,
    private val preload: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            try {
                cacheWriter.cache()
            } catch (e: InterruptedIOException) {
                preloadService.loggingService.info(
                    "canceled caching $cacheKey video $uri",
                    "VideoPreloadService",
                )
            } catch (e: Exception) {
                // Bad HTTP status responses skip the error log but are still emitted below.
                if (e !is HttpDataSource.InvalidResponseCodeException) {
                    preloadService.loggingService.error(
                        "cache job error $preload $e",
                        "VideoPreloadService",
                        e,
                    )
                }

                // Emitted in a new coroutine on the service scope, so this job does not wait for
                // collectors.
                preloadService.coroutineScope.launch(block = PreloadEmitLambda(preloadService, PreloadError(e)))
            }
        } finally {
            if (preload) {
                // Being in finally, this removal also runs on cancellation or when a throwable
                // that is not an Exception escapes.
                preloadService.taskManager.remove(VIDEO_PROGRESSIVE_DOWNLOAD_PRIORITY)
            }
        }
    }

    companion object {
        private const val VIDEO_PROGRESSIVE_DOWNLOAD_PRIORITY = -4000
    }
}
