/*
 * Translates a fixture's one-character phase code into a MatchPhaseType. Null or any unlisted code
 * falls back to UNKNOWN rather than throwing.
 */
package com.pl.barcelona.data.match

import api.response.Mapper
import app.model.MatchPhase
import app.model.MatchPhaseType

class MatchPhaseEntityMapper: Mapper<String?, MatchPhase>() {

    override fun mapFrom(from: String?): MatchPhase = when (from) {
        PHASE_NOT_STARTED -> MatchPhaseType.NOT_STARTED
        PHASE_FIRST_HALF -> MatchPhaseType.FIRST_HALF
        PHASE_SECOND_HALF -> MatchPhaseType.SECOND_HALF
        PHASE_FULL_TIME -> MatchPhaseType.FULL_TIME // Match finished
        PHASE_HALF_TIME -> MatchPhaseType.HALF_TIME
        PHASE_POSTPONED -> MatchPhaseType.POSTPONED
        else -> MatchPhaseType.UNKNOWN
    }

    /**
     * Codes are matched by exact string equality, so "H" gives HALF_TIME while "h" or "HT" gives
     * UNKNOWN.
     */
    companion object {
        private const val PHASE_NOT_STARTED = "0"
        private const val PHASE_FIRST_HALF = "1"
        private const val PHASE_SECOND_HALF = "2"
        private const val PHASE_FULL_TIME = "F"
        private const val PHASE_HALF_TIME = "H"
        private const val PHASE_POSTPONED = "P"
    }
}
