// Stand-in for the audio player library (com.drametor.library.audio.player, no registry serves it): its ExoPlayer service on the app's audio.AudioService, with the members that base calls (the player, a stream's media source) and the binder that hands a bound client this service; it shows no notification.
package com.drametor.library.audio.player.exoplayer

import android.content.Intent
import android.net.Uri
import android.os.IBinder
import audio.AudioService
import audio.service.AudioServiceBinder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource

class ExoPlayerAudioService : AudioService() {

    lateinit var player: ExoPlayer

    override fun onCreate() {
        super.onCreate()
        // The library's player plays a stream as soon as it is ready: ACTION_PLAY only prepares it.
        player = ExoPlayer.Builder(this).build().apply { playWhenReady = true }
        pendingItems = ArrayList()
    }

    /** The media source of the stream at uri, read through dataSourceFactory. */
    fun buildMediaSource(uri: Uri, dataSourceFactory: DataSource.Factory): MediaSource =
        DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))

    override fun onBind(intent: Intent?): IBinder = AudioServiceBinder(this)

    override fun onDestroy() {
        player.release()
        mediaSession.release()
        super.onDestroy()
    }
}
