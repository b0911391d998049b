/*
 * Hilt wiring at singleton-component level. Requests for RateTheGameRepository receive
 * RateTheGameRepositoryImpl. The rating DAO is taken from the shared FcbDatabase.
 */
package com.pl.barcelona.data.ratethegame

import com.pl.barcelona.data.common.FcbDatabase
import com.pl.barcelona.domain.ratethegame.RateTheGameRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RateTheGameModule {

    @Binds
    abstract fun provideRateTheGameRepository(repositoryImpl: RateTheGameRepositoryImpl): RateTheGameRepository

    companion object {
        /**
         * Has no scope annotation, so each injection calls rateTheGameDao() on the database again.
         */
        @Provides
        fun provideRateTheGameDao(fcbDatabase: FcbDatabase): RateTheGameDao = fcbDatabase.rateTheGameDao()
    }
}
