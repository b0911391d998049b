/*
 * Event carrying the tab the user picked; SelectTabScreenState applies it.
 */
package com.pl.barcelona.matches.standings

data class OnTabSelected(val tab: StandingsTab) : StandingsEvent()
