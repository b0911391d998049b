package player

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory
import com.torsano.ui.player.CacheProviderLambda
import com.torsano.ui.player.PlayerFactoryLambda
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class MediaSourcePlayer(
    val context: Context,
    val loaderFactory: CacheDataSource.Factory,
    val mediaConfig: DataSource.Factory
) : ClipLayoutConfig, CoroutineScope {

    // A new job is created on every access
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main

    var job: Job? = null

    val playerLazy = lazy(CacheProviderLambda(this))
    val sourceLazy = lazy(PlayerFactoryLambda(this))

    /**
     * For clips the item is configured as an HLS stream. Otherwise a plain item goes through a
     * progressive source.
     */
    fun loadSource(player: ExoPlayer, sourceUrl: String?, isClip: Boolean) {
        val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy(3)
        val mediaItem: MediaItem =
            if (isClip) {
                // A null URL yields no local configuration, so the item carries no playback URI.
                val uri = if (sourceUrl != null) Uri.parse(sourceUrl) else null
                // Live configuration for HLS streams; these values apply only to clips.
                val liveConfiguration = MediaItem.LiveConfiguration.Builder()
                    .setMinOffsetMs(10_000L)
                    .setMaxOffsetMs(30_000L)
                    .setMaxPlaybackSpeed(2.0f)
                    .build()
                // The explicit HLS MIME type is set only for clips. The media id is always an
                // empty string, so items can't be told apart by id.
                MediaItem.Builder().setMediaId("").setUri(uri)
                    .setMimeType(if (uri != null) MimeTypes.APPLICATION_M3U8 else null)
                    .setLiveConfiguration(liveConfiguration).build()
            } else {
                val uri = if (sourceUrl != null) Uri.parse(sourceUrl) else null
                MediaItem.Builder().setMediaId("").setUri(uri).build()
            }
        val source: MediaSource =
            (if (isClip) {
                HlsMediaSource.Factory(mediaConfig)
            } else {
                ProgressiveMediaSource.Factory(
                    loaderFactory,
                    DefaultExtractorsFactory()
                )
            })
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .createMediaSource(mediaItem)

        val sources = Collections.singletonList(source)
        player.setMediaSources(sources)
        // Only clips are repositioned, with TIME_UNSET at the current index, before prepare is
        // called.
        if (isClip) {
            player.seekTo(player.currentMediaItemIndex, C.TIME_UNSET)
        }
        player.prepare()
    }
}
