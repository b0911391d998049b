package app.prefetch

import app.di2.LoadingManager
import com.torsano.domain.clips.entities.Clip
import video.preload.PreloadListener

/** Preloads clips' thumbnails through the SDK's image preloader, each clip's requests kept under its id. */
class ClipPreloader(private val loadingManager: LoadingManager) {

    /** The owner of one clip's preload requests. */
    private data class ClipTag(val clipId: String) : PreloadListener

    fun preload(clip: Clip) {
        if (clip.thumbnailUrl.isNotEmpty()) {
            loadingManager.imageRequestManager.prefetchImage(clip.thumbnailUrl, ClipTag(clip.id))
        }
    }

    /** Cancels the pending preloads of these clips. */
    fun cancelPreloads(clipIds: Collection<String>) {
        val requests = loadingManager.imageRequestManager.registry.requestsByOwner
        synchronized(requests) {
            clipIds.forEach { id -> requests.remove(ClipTag(id))?.forEach { it.dispose() } }
        }
    }
}
