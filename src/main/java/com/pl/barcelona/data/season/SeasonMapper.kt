/*
 * Converts a parsed season into a season entity.
 */
package com.pl.barcelona.data.season

import api.response.Mapper
import app.season.SeasonEntity

class SeasonMapper : Mapper<Season, SeasonEntity>() {
    override fun mapFrom(from: Season): SeasonEntity {
        // A null id throws, while a null label becomes an empty string.
        val id = from.id ?: throw IllegalArgumentException("Season does not have an id!")
        val label = from.label.orEmpty()
        return SeasonEntity(id, label)
    }
}
