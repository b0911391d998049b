package repository

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Remembers which "today's don't miss" items the user has already seen.
 */
interface TodaysDontMissRepository {
    fun hasSeenTodaysDontMiss(): Flowable<List<Long>>

    fun setHasSeenTodaysDontMiss(id: Long): Completable
}
