/*
 * Disposable-effect body that builds one MediaItem from the nullable url, hands it to the player
 * and returns a DisposableAction wrapping that player. The effect scope parameter is never read. A
 * null url still produces an item, but with a null configuration.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import android.net.Uri
import androidx.compose.runtime.DisposableEffectScope
import app.player.DisposableAction
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ExoPlayerImpl
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import java.util.Collections
import media.DataReader
import media.MediaItem
import media.MediaItemConfiguration
import media.MediaItemTimestamp
import media.MediaSourceBuilder
import media.MediaSourceConfig
import media.MediaSourceFactory
import media.MediaSourceFactoryProvider

@Suppress("MagicNumber")
internal class ExoPlayerSetup(
    private val exoPlayer: ExoPlayer,
    private val url: String?,
) : Function1<DisposableEffectScope, DisposableAction> {
    // Loads the url as the only media item, prepares the player and starts playback
    override fun invoke(scope: DisposableEffectScope): DisposableAction {
        val reader = DataReader()
        ImmutableMap.g<Any, Any>()
        ImmutableList.of<Any>()
        val emptyEntries = Collections.emptyList<Nothing>()
        val emptyImmutableEntries = ImmutableList.of<Nothing>()
        val sourceBuilder = MediaSourceBuilder()
        val timestamp = MediaItemTimestamp.DEFAULT
        // A null url skips parsing and gives a null uri, which in turn gives a null configuration
        // on the next line.
        val uri = url?.let { Uri.parse(it) }
        // The configuration is built only when a uri exists; its two empty lists come from the
        // lines above.
        val configuration = uri?.let { MediaItemConfiguration(it, null, null, emptyEntries, emptyImmutableEntries, -9223372036854775807L) }
        val mediaItem = MediaItem("", MediaSourceFactoryProvider(reader), configuration, MediaSourceConfig(sourceBuilder), MediaSourceFactory.DEFAULT, timestamp)
        // The list always holds exactly this one item, so the loop below runs once.
        val mediaItems = ImmutableList.of(mediaItem)
        // After this cast, exoPlayer is treated as ExoPlayerImpl; a player of any other type
        // throws ClassCastException here.
        exoPlayer as ExoPlayerImpl
        exoPlayer.N0()
        // Each item is passed through exoPlayer.u.c and the results are collected in order, so one
        // item gives one entry.
        val preparedItems = buildList {
            for (i in 0..<mediaItems.size) {
                val item = mediaItems[i]
                add(exoPlayer.u.c(item))
            }
        }
        exoPlayer.z0(preparedItems)
        exoPlayer.u0()
        exoPlayer.B0(true)
        // The returned action wraps the same player that was just set up.
        return DisposableAction(exoPlayer, 0)
    }
}
