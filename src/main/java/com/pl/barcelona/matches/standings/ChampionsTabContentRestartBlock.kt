/*
 * Wraps a fixed ChampionsTabState and event action so that invoking it as a composable lambda
 * renders ChampionsTabContent with them.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable

private class ChampionsTabContentRestartBlock(
    private val state: ChampionsTabState,
    private val action: (StandingsScreenEvent) -> Unit,
) : @Composable () -> Unit {
    @Composable
    @Suppress("ViewModelForwarding")
    override operator fun invoke() {
        ChampionsTabContent(state, action)
    }
}
