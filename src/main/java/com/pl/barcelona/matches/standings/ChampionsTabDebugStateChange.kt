/*
 * Standings screen event carrying an index, a stage label and optional legged and single-game
 * states.
 */
package com.pl.barcelona.matches.standings

data class ChampionsTabDebugStateChange(
    val index: Int,
    val stage: StandingsLabelBase,
    val leggedGameStatus: StandingsPlaceholder?,
    val singleGameStatus: StandingsViewState?
) : StandingsScreenEvent()
