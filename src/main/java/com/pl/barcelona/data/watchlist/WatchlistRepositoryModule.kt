/*
 * Dagger module that exposes WatchlistRepositoryImpl as the VideoRepository binding and supplies
 * WatchlistDao from the FcbDatabase instance.
 */
package com.pl.barcelona.data.watchlist

import app.injection.VideoRepository
import com.pl.barcelona.data.common.FcbDatabase
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class WatchlistRepositoryModule {

    @Binds
    abstract fun provideWatchlistRepository(watchlistRepositoryImpl: WatchlistRepositoryImpl): VideoRepository

    companion object {
        @Provides
        fun provideWatchlistDao(fcbDatabase: FcbDatabase): WatchlistDao {
            return fcbDatabase.watchlistDao()
        }
    }
}
