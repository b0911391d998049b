/*
 * Action carrying the opened bracket box together with its stage label.
 */
package com.pl.barcelona.matches.standings

data class Opened(val box: StandingsUiState, val stage: StandingsLabelBase) : StandingsActionBase()
