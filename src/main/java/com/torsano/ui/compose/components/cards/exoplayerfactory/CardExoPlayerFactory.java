/*
 * Builds ExoPlayer instances that share one media source factory, wired to the given cache data
 * source factory, and one renderers factory, both created lazily. Each call builds a new player
 * with the requested repeat mode, muted, and holding a network wake lock while it plays.
 */
package com.torsano.ui.compose.components.cards.exoplayerfactory;

import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import player.ExoPlayerFactory;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.C;
import androidx.media3.exoplayer.DefaultRenderersFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CardExoPlayerFactory implements ExoPlayerFactory {

    public final Context context;
    public final CacheDataSource.Factory config;
    public final Lazy dataSourceFactory;
    public final Lazy renderFactory;

    public CardExoPlayerFactory(Context context,
                                CacheDataSource.Factory config) {

        this.context = context;
        this.config = config;
        // Lazy, so each factory is built on the first getPlayer call and then reused by every
        // later player.
        this.dataSourceFactory = LazyKt.lazy(() -> new DefaultMediaSourceFactory(this.config));
        this.renderFactory = LazyKt.lazy(() -> new DefaultRenderersFactory(this.context));
    }

    @Override
    public final ExoPlayer getPlayer(int repeatMode) {
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);

        builder.setRenderersFactory((DefaultRenderersFactory) this.renderFactory.getValue());
        builder.setMediaSourceFactory((DefaultMediaSourceFactory) this.dataSourceFactory.getValue());
        // WAKE_MODE_NETWORK keeps both the CPU and Wi-Fi awake during playback, so streamed media
        // is not cut off when the screen turns off.
        builder.setWakeMode(C.WAKE_MODE_NETWORK);

        ExoPlayer player = builder.build();

        player.setRepeatMode(repeatMode);
        // Volume 0 makes every player start silent; callers must raise it for sound to play.
        player.setVolume(0f);

        return player;
    }
}
