package com.pl.barcelona.matches.standings

/**
 * The states of a one-game tie, derived from the fixture's status in Single.
 */
object UpcomingState : StandingsViewState()
object LiveState : StandingsViewState()
object CompletedState : StandingsViewState()
object UnknownState : StandingsViewState()

/**
 * The states of a two-legged tie, derived from both legs' statuses in Legged.
 */
object BothUpcoming : StandingsPlaceholder()
object FirstLegLive : StandingsPlaceholder()
object FirstFinishedSecondUpcoming : StandingsPlaceholder()
object SecondLegLive : StandingsPlaceholder()
object BothFinished : StandingsPlaceholder()
object Idle : StandingsPlaceholder()

/**
 * A bracket slot whose tie is not known yet.
 */
object EmptySlot : StandingsUiState()
