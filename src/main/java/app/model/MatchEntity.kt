/*
 * Immutable match record combining both teams, the ground, ticket info, state, phase and
 * competition, with a Joda DateTime start.
 */
package app.model

import org.joda.time.DateTime

data class MatchEntity(
    val id: Long,
    val optaId: String,
    val startDate: DateTime,
    val homeTeam: TeamEntity,
    val awayTeam: TeamEntity,
    val matchState: MatchState,
    val competition: String,
    val ground: GroundEntity,
    val ticketInfoEntity: TicketInfoEntity,
    val matchPhase: MatchPhase
)
