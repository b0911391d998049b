package com.pl.barcelona.matches.standings

// Overrides the status of one bracket slot of the given stage.
data class DebugStateChange(
    val index: Int,
    val stage: StandingsLabelBase,
    val leggedGameStatus: StandingsPlaceholder?,
    val singleGameStatus: StandingsViewState?,
) : StandingsAction()
