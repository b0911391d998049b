/*
 * Wraps a StandingsScreen call in a composable object that holds the view model, the team and the
 * view-model lookup until invoke runs.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import com.pl.barcelona.data.team.TeamSelectionType

/**
 * Recomposes StandingsScreen with the captured arguments.
 */
@Suppress("all")
internal class StandingsScreenLambda(
    val viewModel: StandingsViewModel2,
    val team: TeamSelectionType,
    val getTabViewModel:
            (Class<out @JvmSuppressWildcards ViewModel>) -> @JvmSuppressWildcards ViewModel?,
) {
    /**
     * Passes the three captured values straight through, so each call composes StandingsScreen
     * again with them.
     */
    @Composable
    fun invoke(): Unit = StandingsScreen(
        viewModel = viewModel,
        team = team,
        getTabViewModel = getTabViewModel
    )

}
