/*
 * Implements TodaysDontMissRepository on top of the DAO, using TodaysDontMissEntityMapper to turn
 * ids into entities when saving and entities back into ids when reading.
 */
package com.pl.barcelona.data.todaydontmiss

import io.reactivex.Completable
import io.reactivex.Flowable
import repository.TodaysDontMissRepository

class TodaysDontMissRepositoryImpl(
    private val todaysDontMissDao: TodaysDontMissDao,
    private val todaysDontMissEntityMapper: TodaysDontMissEntityMapper
) : TodaysDontMissRepository {
    override fun hasSeenTodaysDontMiss(): Flowable<List<Long>> {
        // startWith emits an empty list first, so subscribers get a value at once, before the
        // DAO's first emission arrives.
        return todaysDontMissDao.getSeenTodaysDontMissItems().map(todaysDontMissEntityMapper::mapfrom).startWith(
            emptyList<Long>()
        )
    }

    override fun setHasSeenTodaysDontMiss(id: Long): Completable {
        return todaysDontMissDao.hasSeenTodaysDontMissItem(todaysDontMissEntityMapper.mapFrom(id))
    }
}
