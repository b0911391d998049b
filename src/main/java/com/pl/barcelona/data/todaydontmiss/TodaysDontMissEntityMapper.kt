/*
 * Converts between raw Long ids and TodaysDontMissEntity in both directions. The repository uses
 * mapFrom when saving an id and the list overload of mapfrom when reading.
 */
package com.pl.barcelona.data.todaydontmiss

import api.response.Mapper

class TodaysDontMissEntityMapper: Mapper<Long, TodaysDontMissEntity>() {
    override fun mapFrom(from: Long): TodaysDontMissEntity {
        return TodaysDontMissEntity(from)
    }

    fun mapfrom(from: TodaysDontMissEntity): Long {
        return from.id
    }

    fun mapfrom(from: List<TodaysDontMissEntity>): List<Long> {
        return from.map(TodaysDontMissEntity::id)
    }
}
