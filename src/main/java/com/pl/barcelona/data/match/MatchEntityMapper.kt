/*
 * Turns fixture responses into match entities, handing teams, state, phase, ground and ticket
 * metadata to the injected mappers. Required fields throw IllegalArgumentException when absent:
 * id, opta id, start time, both teams and ground. Because of this, one incomplete fixture makes
 * mapFromList fail for the whole response.
 */
package com.pl.barcelona.data.match

import api.response.Mapper
import app.football.model.FixtureResponse
import app.football.model.FixturesResponse
import app.model.MatchEntity
import org.joda.time.DateTime

class MatchEntityMapper(
    private val teamEntityMapper: TeamEntityMapper,
    private val matchStateEntityMapper: MatchStateEntityMapper,
    private val matchPhaseEntityMapper: MatchPhaseEntityMapper,
    private val groundEntityMapper: GroundEntityMapper,
    private val ticketInfoEntityMapper: LocalizedTicketMapper
) : Mapper<FixtureResponse, MatchEntity>() {

    override fun mapFrom(from: FixtureResponse): MatchEntity =
        MatchEntity(
            id = from.id?.toLong() ?: throw IllegalArgumentException("Match does not have an id!"),
            optaId = from.altIds?.opta ?: throw IllegalArgumentException("Match does not have an opta id!"),
            startDate = from.kickoff?.millis?.let { DateTime(it.toLong()) } ?: from.provisionalKickoff?.millis?.let { DateTime(it.toLong()) } ?: throw IllegalArgumentException("Match does not have a start time!"),
            homeTeam = from.teams?.firstOrNull()?.let { teamEntityMapper.mapFrom(it) } ?: throw IllegalArgumentException("Home team does not exist!"),
            awayTeam = from.teams?.getOrNull(1)?.let { teamEntityMapper.mapFrom(it) } ?: throw IllegalArgumentException("Away team does not exist!"),
            matchState = matchStateEntityMapper.mapFrom(from),
            competition = from.gameweek?.compSeason?.competition?.description ?: "",
            ground = from.ground?.let { groundEntityMapper.mapFrom(it) } ?: throw IllegalArgumentException("Ground does not exist!"),
            ticketInfoEntity = ticketInfoEntityMapper.mapFrom(from.metadata),
            matchPhase = matchPhaseEntityMapper.mapFrom(from.phase)
        )

    fun mapFromList(from: FixturesResponse): List<MatchEntity> =
        from.content?.map { mapFrom(it) } ?: emptyList()
}
