/*
 * Sends an Init action to the tab view model, carrying the bracket view model's refreshEventsFlow.
 * ChampionsTab runs it inside a LaunchedEffect on first composition.
 */
package com.pl.barcelona.matches.standings

import com.pl.barcelona.nam.ChampionsTabBracketViewModel
import kotlinx.coroutines.CoroutineScope

internal class ChampionsTabInitEffect(
    private val viewModel: ChampionsTabViewModel,
    private val bracketViewModel: ChampionsTabBracketViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.setAction(Init(bracketViewModel.refreshEventsFlow))
    }
}
