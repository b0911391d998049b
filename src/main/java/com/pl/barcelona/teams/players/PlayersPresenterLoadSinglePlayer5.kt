package com.pl.barcelona.teams.players

import com.drametor.entities.content.bio.BioItem

/**
 * Hands the list, which may hold a single item, to onLoadSinglePlayerSuccess.
 */
class PlayersPresenterLoadSinglePlayer5(val receiver: PlayersPresenter) : (List<BioItem>) -> Unit {
    override fun invoke(bioItems: List<BioItem>) = receiver.onLoadSinglePlayerSuccess(bioItems)

}
