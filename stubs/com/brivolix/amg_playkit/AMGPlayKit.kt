// Stand-in for the AMG PlayKit video player SDK (no registry serves it): the player view the video player uses, playing on media3 ExoPlayer.
package com.brivolix.amg_playkit

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.brivolix.amg_playkit.models.AMGPlayerState

/**
 * The video player view: plays a media entry of the video platform (server, partner id, entry id
 * and an optional session token) in an ExoPlayer shown by a PlayerView, and reports its state.
 */
class AMGPlayKit @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val playerView = PlayerView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    private var player: ExoPlayer? = null

    var currentPlayerState: AMGPlayerState = AMGPlayerState.Idle
        private set

    /** Called once each time the media plays to its end. */
    var onPlaybackEnded: (() -> Unit)? = null

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) onPlaybackEnded?.invoke()
        }

        override fun onEvents(player: Player, events: Player.Events) {
            currentPlayerState = when {
                player.isPlaying -> AMGPlayerState.Playing
                player.playbackState == Player.STATE_BUFFERING -> AMGPlayerState.Buffering
                player.playbackState == Player.STATE_ENDED -> AMGPlayerState.Ended
                player.playbackState == Player.STATE_READY -> AMGPlayerState.Paused
                else -> AMGPlayerState.Idle
            }
        }
    }

    /**
     * Loads the entry's stream from the server's play manifest (the progressive file, with the
     * token when one is given) and starts playing it.
     */
    fun loadMedia(serverUrl: String, partnerId: Int, entryId: String, ks: String?) {
        val url = Uri.parse(serverUrl).buildUpon()
            .appendEncodedPath("p/$partnerId/sp/${partnerId}00/playManifest/entryId/$entryId")
            .apply { if (!ks.isNullOrEmpty()) appendPath("ks").appendPath(ks) }
            .appendEncodedPath("format/url/protocol/${Uri.parse(serverUrl).scheme}/a.mp4")
            .build()
        val exoPlayer = player ?: ExoPlayer.Builder(context).build().also {
            it.addListener(listener)
            playerView.player = it
            player = it
        }
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    /** Pauses while playing, plays otherwise. */
    fun togglePlayback() {
        player?.let { it.playWhenReady = !it.isPlaying }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player?.release()
        player = null
        playerView.player = null
        currentPlayerState = AMGPlayerState.Idle
    }
}
