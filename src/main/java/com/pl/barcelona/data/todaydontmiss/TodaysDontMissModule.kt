/*
 * Declares how the Today's Don't Miss pieces are supplied. The abstract method exposes
 * TodaysDontMissRepositoryImpl as TodaysDontMissRepository, and the companion gets the DAO from
 * FcbDatabase.
 */
package com.pl.barcelona.data.todaydontmiss

import com.pl.barcelona.data.common.FcbDatabase
import repository.TodaysDontMissRepository

abstract class TodaysDontMissModule {
    abstract fun provideTodaysDontMissRepository(todaysDontMissRepositoryImpl: TodaysDontMissRepositoryImpl):
        TodaysDontMissRepository

    companion object {
        fun provideTodaysDontMissDao(fcbDatabase: FcbDatabase): TodaysDontMissDao =
            fcbDatabase.todaysDontMissDao()
    }
}
