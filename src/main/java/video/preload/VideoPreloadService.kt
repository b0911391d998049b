/*
 * Caches the first megabyte of each video or ad through CacheWriter tasks run in coroutineScope.
 * Ads and other videos are tracked in separate lists of at most 100 URIs, and a URI already listed
 * gets an immediate PreloadFinished on events. Tasks are grouped by PreloadListener so that
 * cancelPreloads can stop them.
 */
package video.preload

import android.net.Uri
import androidx.media3.common.PriorityTaskManager
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import app.di2.NumberUtils.parseUriOrEmpty
import app.logging2.Logger2
import app.preload.PreloadCallback
import app.stories.StatusRepository
import com.torsano.data.preloading.VideoCacheJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

class VideoPreloadService(
    downloadMediaSource: CacheDataSource.Factory,
    override val playbackSource: CacheDataSource.Factory,
    override val defaultDataSource: DataSource.Factory,
    val coroutineScope: CoroutineScope,
    val loggingService: Logger2,
    val taskManager: PriorityTaskManager,
    statusRepo: StatusRepository,
) : PreloadService {

    // Tasks per pre-fetcher, held weakly, so outstanding pre-fetch requests can be cancelled.
    private val preFetchers = WeakHashMap<PreloadListener, MutableSet<CacheWriter>>()
    /**
     * URIs are kept in insertion order, so the first entry is the oldest.
     */
    private val adUris = CopyOnWriteArrayList<Uri>()
    private val videoUris = CopyOnWriteArrayList<Uri>()

    val mutableEvents = MutableSharedFlow<PreloadItem>()
    val events = mutableEvents

    fun cacheVideo(
        urlString: String?,
        preFetcher: PreloadListener,
        isAd: Boolean,
    ) {
        // A null result from parseUriOrEmpty throws here instead of skipping the URL.
        val uri = urlString.parseUriOrEmpty()!!
        val dataSpec = DataSpec.Builder()
            .setUri(uri)
            .setPosition(0L)
            .setLength(1024L * 1024) // Limit preloaded videos to at most 1MB in size
            .build()

        val cacheTarget = if (isAd) adUris else videoUris
        // The URI is added before its write runs, so a repeat call made while the first download
        // is still under way also ends here.
        if (cacheTarget.contains(uri)) {
            loggingService.info("cached${if (isAd) " ad" else ""} $urlString, do nothing", "VideoPreloadService")
            // The emit is launched in a coroutine because emit suspends and cacheVideo does not.
            coroutineScope.launch {
                mutableEvents.emit(PreloadFinished(uri))
            }
            return
        }

        // The check runs before adding. At 100 entries the oldest is dropped, leaving 99, and the
        // add below brings the count back to 100.
        if (cacheTarget.isNotEmpty() && cacheTarget.size > 99) {
            val toFlush = cacheTarget.first()
            cacheTarget.remove(toFlush)
            loggingService.info("cache limit reached! removing oldest entry $toFlush", "VideoPreloadService")
        }

        val adSuffix = if (isAd) " ad" else ""
        loggingService.info("caching$adSuffix video $uri", "VideoPreloadService")
        cacheTarget.add(uri)

        val task = CacheWriter(
            playbackSource.createDataSource(),
            dataSpec,
            null,
            PreloadCallback(this, uri, isAd),
        )
        // Each listener's set also holds its writers weakly, so a writer that nothing else
        // references can be collected and vanish from the set.
        preFetchers
            .getOrPut(preFetcher) {
                Collections.newSetFromMap(WeakHashMap())
            }
            .add(task)

        coroutineScope.launch {
            VideoCacheJob(
                task,
                this@VideoPreloadService,
                adSuffix,
                uri,
                false,
            )(this)
        }
    }

    fun cancelPreloads(preFetcher: PreloadListener) {
        // Removes the listener's entry first, then cancels each writer still in its set. A
        // listener with no entry does nothing.
        preFetchers.remove(preFetcher)?.forEach { it.cancel() }
    }

    companion object
}
