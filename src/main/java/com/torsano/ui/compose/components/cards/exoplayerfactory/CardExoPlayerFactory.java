package com.torsano.ui.compose.components.cards.exoplayerfactory;

import checks.StateChecks;

import media.MediaSourceProvider;

import source.SourceFactory;

import player.ExoPlayerFactory;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import com.getstoryteller.media3.exoplayer.g;
import com.getstoryteller.media3.exoplayer.h_2;
import com.getstoryteller.media3.exoplayer.q_2;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CardExoPlayerFactory implements ExoPlayerFactory {

    public final Context context;
    public final MediaSourceProvider config;
    public final Lazy dataSourceFactory;
    public final Lazy renderFactory;

    public CardExoPlayerFactory(Context context,
                                MediaSourceProvider config) {

        this.context = context;
        this.config = config;
        // LazyKt.lazy without a mode synchronizes, so each factory is built at most once, on the
        // first getPlayer call, then shared.
        this.dataSourceFactory = LazyKt.lazy(new CardExoPlayerFactoryImpl$dataSourceFactory$2(this));
        this.renderFactory = LazyKt.lazy(new CardExoPlayerFactoryImpl$renderFactory$2(this));
    }

    @Override
    public final ExoPlayer getPlayer(int repeatMode) {
        // Every call builds a new player; only the two lazily built factories are reused across
        // players.
        h_2 builder = new h_2(context);

        builder.c((g) this.renderFactory.getValue());
        builder.b((SourceFactory) this.dataSourceFactory.getValue());
        StateChecks.checkState(!builder.v);
        builder.l = 2;

        q_2 player = builder.a();

        // repeatMode comes from the caller and is applied to each player after it is built.
        player.C0(repeatMode);
        player.H0(0f);

        return player;
    }
}
