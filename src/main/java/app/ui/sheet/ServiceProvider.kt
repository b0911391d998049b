/*
 * Factory functions that each build one service from the dependencies passed in; none of them
 * cache, so every call returns a new instance and the caller decides how many exist.
 */
package app.ui.sheet

import app.di2.ImageCacheConfig
import app.logging2.Logger
import app.stories.StatusRepository
import android.content.Context
import coil.ImageLoader
import mediacache.MediaSourceProvider
import mediasource.DataSourceFactory
import okhttp3.OkHttpClient
import player.MediaSourcePlayer
import video.preload.ImagePreloader

/**
 * Creates service instances for dependency injection.
 */
object ServiceProvider {

    /**
     * Creates a MediaSourcePlayer instance.
     */
    fun createPlaybackPlayer(
        context: Context,
        playbackCacheDataSource: MediaSourceProvider,
        playbackDefaultDataSource: DataSourceFactory
    ): MediaSourcePlayer {
        // The cache data source is passed ahead of the default data source, in the order
        // MediaSourcePlayer's constructor takes them.
        return MediaSourcePlayer(context, playbackCacheDataSource, playbackDefaultDataSource)
    }

    /**
     * Creates ImagePreloader.
     */
    fun createImagePreloader(
        context: Context,
        statusRepository: StatusRepository,
        imageLoader: ImageLoader
    ): ImagePreloader {
        // The config is built here rather than passed in, so every preloader made by this function
        // gets ImageCacheConfig(0).
        return ImagePreloader(context, statusRepository, ImageCacheConfig(0), imageLoader)
    }

    /**
     * Creates a WebViewContainerCache for managing WebView instances.
     */
    fun createWebViewContainerCache(
        context: Context,
        okHttpClient: OkHttpClient,
        loggingService: Logger
    ): WebViewContainerCache {
        // Each call makes a separate cache with its own container map, so two caches never share
        // WebViews.
        return WebViewContainerCache(context, okHttpClient, loggingService)
    }
}
