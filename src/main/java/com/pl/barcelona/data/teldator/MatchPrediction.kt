package com.pl.barcelona.data.teldator

/**
 * Equality covers all three fields; predicted scores are plain Ints with no range check.
 */
data class MatchPrediction(val matchId: Long, val homeTeamPrediction: Int, val awayTeamPrediction: Int) {
    // The string form is labelled with the stored entity's name rather than the class name.
    override fun toString(): String =
        "YourGuessRoomEntity(matchId=$matchId, homeTeamPrediction=$homeTeamPrediction, awayTeamPrediction=$awayTeamPrediction)"
}
