/*
 * Renders TableView for the StandingsViewData it was built with, each time it is invoked.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable
import football.standings.StandingsViewData

private class TableViewDataRestartBlock(
    private val standings: StandingsViewData,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        TableView(standings)
    }
}
