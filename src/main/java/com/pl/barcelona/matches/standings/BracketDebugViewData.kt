/*
 * Bundles a knockout bracket's rounds, from optional play-offs to the final, with a debug flag
 * (default false) and callbacks that reset or change debug states.
 */
package com.pl.barcelona.matches.standings

data class BracketDebugViewData(
    val isDebugMode: Boolean = false,

    val playOffs: List<StandingsUiState>?,
    val roundOf16: List<StandingsUiState>,
    val quarterFinals: List<StandingsUiState>,
    val semiFinals: List<StandingsUiState>,
    val `final`: StandingsUiState,

    val resetDebugState: () -> Unit,
    val debugStateChange: (Int, StandingsLabelBase, StandingsPlaceholder?, StandingsViewState?) -> Unit
)
