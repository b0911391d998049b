package com.torsano.ui.player

import mediasource.MediaSourceFactory
import player.MediaSourcePlayer

class CacheProviderLambda(private val owner: MediaSourcePlayer) : () -> MediaSourceFactory {
    override fun invoke(): MediaSourceFactory {
        return MediaSourceFactory(owner.context).apply {
            val loaderFactory = owner.loaderFactory
            loader = loaderFactory
            val factoryCache = cache
            // This is an identity check, so a repeated call with the same loader factory keeps the
            // existing sink and cache entries.
            if (loaderFactory !== factoryCache.listeners) {
                factoryCache.listeners = loaderFactory
                factoryCache.sink.clear()
                factoryCache.cache.clear()
            }
        }
    }
}
