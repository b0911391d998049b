package player

import android.content.Context
import android.net.Uri
import androidx.work.i_2
import app.net.rx.d_2
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ExoPlayerImpl
import androidx.media3.exoplayer.hls.HlsMediaSource
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.torsano.ui.player.CacheProviderLambda
import com.torsano.ui.player.PlayerFactoryLambda
import E4.B_2
import E4.r
import E4.t_2
import E4.u_2
import E4.v_2
import E4.w_2
import E4.x
import E4.z_2
import K4.k
import L4.b_2
import X4.M_2
import e5.m_2
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.p0_2

// Marker for an unset time
private const val TIME_UNSET = -9223372036854775807L

internal class MediaSourcePlayer(
    val context: Context,
    val loaderFactory: b_2,
    val mediaConfig: k
) : ClipLayoutConfig, CoroutineScope {

    // A new job is created on every access
    override val coroutineContext: CoroutineContext
        get() = kotlinx.coroutines.z_2.e() + Dispatchers.Main

    var job: p0_2? = null

    val playerLazy = lazy(CacheProviderLambda(this))
    val sourceLazy = lazy(PlayerFactoryLambda(this))

    /**
     * For clips the item is configured as an HLS stream. Otherwise a plain item goes through M_2.
     */
    fun loadSource(player: ExoPlayer, sourceUrl: String?, isClip: Boolean) {
        val loadErrorHandlingPolicy = i_2(3)
        val mediaItem: z_2 =
            if (isClip) {
                val clipping = r()
                d_2()
                val requestMetadata = x.a
                // A null URL yields no local configuration, so the item carries no playback URI.
                val uri = if (sourceUrl != null) Uri.parse(sourceUrl) else null
                // Live configuration for HLS streams
                val liveBuilder = u_2()
                // These values apply only to clips, and the rebuilt copy is the one passed into
                // the item.
                liveBuilder.b = 10_000L
                liveBuilder.c = 30_000L
                liveBuilder.e = 2.0f
                val rebuiltLiveBuilder = v_2(liveBuilder).a()
                val localConfiguration =
                    if (uri != null) {
                        // The explicit HLS MIME type is set only for clips.
                        w_2(
                            uri,
                            "application/x-mpegURL",
                            null,
                            Collections.emptyList(),
                            ImmutableList.of(),
                            TIME_UNSET
                        )
                    } else {
                        null
                    }
                // The media id is always an empty string, so items can't be told apart by id.
                z_2("", t_2(clipping), localConfiguration, v_2(rebuiltLiveBuilder), B_2.y, requestMetadata)
            } else {
                z_2.g
                val clipping = r()
                ImmutableMap.g<Any, Any>()
                ImmutableList.of<Any>()
                val liveBuilder = u_2()
                val requestMetadata = x.a
                val uri = if (sourceUrl != null) Uri.parse(sourceUrl) else null
                val localConfiguration =
                    if (uri != null) {
                        w_2(uri, null, null, Collections.emptyList(), ImmutableList.of(), TIME_UNSET)
                    } else {
                        null
                    }
                z_2("", t_2(clipping), localConfiguration, v_2(liveBuilder), B_2.y, requestMetadata)
            }
        val source =
            (if (isClip) {
                HlsMediaSource.Factory(mediaConfig)
            } else {
                M_2(
                    loaderFactory,
                    m_2()
                )
            })
                .b(loadErrorHandlingPolicy)
                .c(mediaItem)

        // The player must be an ExoPlayerImpl, or this cast throws ClassCastException.
        val playerImpl = player as ExoPlayerImpl
        playerImpl.N0()
        val sources = Collections.singletonList(source)
        playerImpl.N0()
        playerImpl.z0(sources)
        // Only clips are repositioned, with TIME_UNSET at the current index, before u0 is called.
        if (isClip) {
            playerImpl.W(
                TIME_UNSET,
                playerImpl.i0(),
                false
            )
        }
        playerImpl.u0()
    }
}
