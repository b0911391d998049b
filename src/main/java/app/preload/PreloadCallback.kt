package app.preload

import android.net.Uri
import androidx.media3.datasource.cache.CacheWriter
import com.torsano.data.preloading.PreloadEmitLambda
import kotlinx.coroutines.launch
import video.preload.PreloadFinished
import video.preload.VideoPreloadService

/**
 * Progress of one video pre-cache: once every requested byte is cached, the service emits
 * PreloadFinished for the uri, so collectors waiting on it complete.
 */
internal class PreloadCallback(
    private val service: VideoPreloadService,
    private val uri: Uri,
    private val isAd: Boolean,
) : CacheWriter.ProgressListener {
    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        if (bytesCached == requestLength) {
            service.loggingService.info("cached${if (isAd) " ad" else ""} video $uri", "VideoPreloadService")
            service.coroutineScope.launch(block = PreloadEmitLambda(service, PreloadFinished(uri)))
        }
    }
}
