/*
 * Reducer that copies the screen state with the selected tab; any event other than OnTabSelected
 * throws on the cast.
 */
package com.pl.barcelona.matches.standings

class SelectTabScreenState(private val action: StandingsEvent) : (StandingsScreenState) -> StandingsScreenState {
    override fun invoke(state: StandingsScreenState): StandingsScreenState = (action as OnTabSelected)
        .let { action ->
            state.copy(selectedTab = action.tab)
        }
}
