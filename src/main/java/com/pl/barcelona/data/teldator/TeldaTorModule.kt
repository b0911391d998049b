/*
 * Dagger wiring for predictions. It binds TeldaTorRepositoryImpl as the PredictionRepository and
 * supplies GuessDao from the shared FcbDatabase, so the repository's dao can be injected.
 */
package com.pl.barcelona.data.teldator

import com.pl.barcelona.data.common.FcbDatabase
import com.pl.barcelona.domain.teldator.PredictionRepository
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal abstract class TeldaTorModule {

    @Binds
    abstract fun provideTeldaTorRepository(repository: TeldaTorRepositoryImpl): PredictionRepository

    @Module
    companion object {

        @Provides
        @JvmStatic
        fun provideTeldaTorDao(fcbDatabase: FcbDatabase): GuessDao = fcbDatabase.teldaTorDao()
    }
}
