package com.pl.barcelona.teams.players

import com.drametor.entities.content.bio.BioItem

/**
 * Hands the loaded bio items to the presenter's onLoadSinglePlayerSuccess.
 */
class PlayersPresenterLoadSinglePlayer2(private val receiver: PlayersPresenter) :
    (List<BioItem>) -> Unit {
    override fun invoke(bioItems: List<BioItem>) = receiver.onLoadSinglePlayerSuccess(bioItems)

}
