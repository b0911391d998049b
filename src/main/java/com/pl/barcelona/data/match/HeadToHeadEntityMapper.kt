/*
 * Builds a head-to-head summary by treating the first two entries of teamResults as team one and
 * team two. Their team info goes through TeamEntityMapper and the listed fixtures go through
 * MatchEntityMapper.
 */
package com.pl.barcelona.data.match

import api.response.Mapper
import app.football.model.HeadToHead
import app.model.HeadToHeadEntity

class HeadToHeadEntityMapper(
    private val matchEntityMapper: MatchEntityMapper,
    private val teamEntityMapper: TeamEntityMapper
) : Mapper<HeadToHead, HeadToHeadEntity>() {

    override fun mapFrom(from: HeadToHead): HeadToHeadEntity =
        HeadToHeadEntity(
            teamOne = from.teamResults?.firstOrNull()?.team?.let { teamEntityMapper.mapFromTeamInfo(it) } ?: throw IllegalArgumentException("No team"),
            teamTwo = from.teamResults?.getOrNull(1)?.team?.let { teamEntityMapper.mapFromTeamInfo(it) } ?: throw IllegalArgumentException("No team"),
            matchesPlayed = from.matchesPlayed ?: 0,
            wins = from.teamResults?.firstOrNull()?.wins ?: 0,
            draws = from.draws ?: 0,
            loses = from.teamResults?.getOrNull(1)?.wins ?: 0,
            lastMatches = from.fixtures?.content?.map { matchEntityMapper.mapFrom(it) } ?: emptyList<Any>()
        )
}
