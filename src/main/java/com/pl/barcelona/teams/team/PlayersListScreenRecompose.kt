/*
 * Composable lambda that renders PlayersListScreen for the held view model when invoked.
 */
package com.pl.barcelona.teams.team

import androidx.compose.runtime.Composable

internal class PlayersListScreenRecompose(
    private val viewModel: PlayersListViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = PlayersListScreen(viewModel)
}
