/*
 * Holds both view models and, when invoked as a composable lambda, renders ChampionsTab with them,
 * which collects state and starts the init effect again.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable
import com.pl.barcelona.nam.ChampionsTabBracketViewModel

private class ChampionsTabRestartBlock(
    private val viewModel: ChampionsTabViewModel,
    private val bracketViewModel: ChampionsTabBracketViewModel,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        ChampionsTab(viewModel, bracketViewModel)
    }
}
