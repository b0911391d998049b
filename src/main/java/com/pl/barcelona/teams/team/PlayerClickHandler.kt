/*
 * Turns a tapped player into an OnPlayerClicked action and dispatches it to the list view model
 * through setAction.
 */
package com.pl.barcelona.teams.team

import com.drametor.entities.content.bio.BioItem

internal class PlayerClickHandler(
    private val viewModel: PlayersListViewModel
) : (BioItem) -> Unit {
    override fun invoke(player: BioItem) =
        viewModel.setAction(OnPlayerClicked(player))
}
