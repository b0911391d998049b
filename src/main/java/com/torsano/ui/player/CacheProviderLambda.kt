package com.torsano.ui.player

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import player.MediaSourcePlayer

class CacheProviderLambda(private val owner: MediaSourcePlayer) : () -> DefaultMediaSourceFactory {
    override fun invoke(): DefaultMediaSourceFactory {
        return DefaultMediaSourceFactory(owner.context).apply {
            // Setting the same loader factory again keeps the media source factories already made;
            // a different one clears them.
            setDataSourceFactory(owner.loaderFactory)
        }
    }
}
