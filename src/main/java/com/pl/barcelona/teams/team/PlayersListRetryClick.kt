package com.pl.barcelona.teams.team

/**
 * Each call dispatches LoadPlayers to the view model.
 */
internal class PlayersListRetryClick(
    private val viewModel: PlayersListViewModel
) : () -> Unit {
    override fun invoke() = viewModel.setAction(LoadPlayers)
}
