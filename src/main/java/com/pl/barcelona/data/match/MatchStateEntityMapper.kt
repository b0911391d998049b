/*
 * Converts between a fixture's status code and MatchState in both directions. It maps a response
 * to a state, and maps a state back to its code, either singly or as a comma-joined list.
 */
package com.pl.barcelona.data.match

import api.response.Mapper
import app.football.model.FixtureResponse
import app.model.CompleteResult
import app.model.MatchLiveState
import app.model.MatchState
import app.model.MatchUpcoming

class MatchStateEntityMapper : Mapper<FixtureResponse, MatchState>() {

    override fun mapFrom(from: FixtureResponse): MatchState {
        val homeScore = from.teams?.firstOrNull()?.score ?: 0
        val awayScore = from.teams?.getOrNull(1)?.score ?: 0

        // A missing or unrecognised status throws. Scores default to 0, and only COMPLETE uses
        // them.
        return when (from.status ?: throw IllegalArgumentException("No match status!")) {
            UPCOMING -> MatchUpcoming
            LIVE -> MatchLiveState
            COMPLETE -> CompleteResult(homeScore, awayScore)
            else -> throw IllegalArgumentException("Match State Unknown!")
        }
    }

    fun mapFrom(from: MatchState): String = when (from) {
        is MatchUpcoming -> UPCOMING
        is MatchLiveState -> LIVE
        is CompleteResult -> COMPLETE
    }

    /**
     * Example: [MatchUpcoming, CompleteResult(2, 1)] gives "U,C", and an empty list gives an empty
     * string.
     */
    fun mapFrom(from: List<MatchState>): String =
        from.map { mapFrom(it) }.joinToString(",")

    companion object {
        private const val UPCOMING = "U"
        private const val LIVE = "L"
        private const val COMPLETE = "C"
    }
}
