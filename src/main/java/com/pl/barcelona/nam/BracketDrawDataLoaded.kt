/*
 * Reducer that replaces the bracket state with a new one holding only the given play-off widgets,
 * so the incoming state is ignored.
 */
package com.pl.barcelona.nam

import com.pl.barcelona.nam_data.widgets.PlayOffWidgetData

internal class BracketDrawDataLoaded(
    private val widgets: List<PlayOffWidgetData>,
) : (ChampionsTabBracketState) -> ChampionsTabBracketState {
    override fun invoke(state: ChampionsTabBracketState): ChampionsTabBracketState =
        ChampionsTabBracketState(
            bracketDrawData = widgets,
        )
}
