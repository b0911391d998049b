package app.prefetch

import app.stories.InMemoryUserStatusStore
import app.viewedclips.ViewedClipsReader
import com.torsano.domain.clips.entities.Clip

/** Preloads the thumbnail of the clip being played on the TV screen. */
class ThumbnailPrefetcher(
    val clipPreloader: ClipPreloader,
    val viewedClipsStore: InMemoryUserStatusStore,
    val viewedClipsReader: ViewedClipsReader,
) {
    fun preload(clip: Clip) {
        clipPreloader.preload(clip)
    }
}
