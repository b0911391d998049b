package app.model

/**
 * State of a match as the feed reports it: upcoming, live, or complete with its final score.
 */
sealed class MatchState

object MatchUpcoming : MatchState()

object MatchLiveState : MatchState()

data class CompleteResult(val homeScore: Int, val awayScore: Int) : MatchState()
