package app.model

/**
 * Phase of play within a match.
 */
interface MatchPhase

enum class MatchPhaseType : MatchPhase {
    NOT_STARTED, FIRST_HALF, SECOND_HALF, FULL_TIME, HALF_TIME, POSTPONED, UNKNOWN
}
