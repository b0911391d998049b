/*
 * Standings content for a knockout bracket: play-off through semi-final round lists, one final,
 * and a play-off line flag.
 */
package com.pl.barcelona.matches.standings

data class Bracket(
    val displayPlayOffLines: Boolean,
    val playOffs: List<StandingsUiState>,
    val roundOf16: List<StandingsUiState>,
    val quarterFinals: List<StandingsUiState>,
    val semiFinals: List<StandingsUiState>,
    val `final`: StandingsUiState
) : StandingsContent()
