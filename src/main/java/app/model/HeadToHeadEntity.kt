/*
 * Head-to-head totals for two teams, plus an untyped list of recent matches.
 */
package app.model

data class HeadToHeadEntity(
    val teamOne: TeamEntity,
    val teamTwo: TeamEntity,
    val matchesPlayed: Int,
    val wins: Int,
    val draws: Int,
    val loses: Int,
    val lastMatches: List<*>
)
