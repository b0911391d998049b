/*
 * Holds the slots of one knockout bracket, round by round, down to the final.
 */
package com.pl.barcelona.matches.standings

data class BracketData(
    val roundOf16: List<StandingsUiState>,
    val quarterFinals: List<StandingsUiState>,
    val semiFinals: List<StandingsUiState>,
    val final: StandingsUiState
)
