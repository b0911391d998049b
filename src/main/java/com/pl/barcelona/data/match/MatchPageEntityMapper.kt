/*
 * Wraps a fixtures page into MatchesEntity, pairing the mapped matches with the page's total entry
 * count. The count defaults to 0 when pageInfo or numEntries is missing.
 */
package com.pl.barcelona.data.match

import api.response.Mapper
import app.football.model.FixturesResponse
import app.model.MatchesEntity

class MatchPageEntityMapper(private val matchEntityMapper: MatchEntityMapper) :
    Mapper<FixturesResponse, MatchesEntity>() {

    override fun mapFrom(from: FixturesResponse): MatchesEntity {
        val matches = matchEntityMapper.mapFromList(from.content ?: emptyList())
        val totalMatches = from.pageInfo?.numEntries ?: 0
        return MatchesEntity(matches, totalMatches)
    }
}
