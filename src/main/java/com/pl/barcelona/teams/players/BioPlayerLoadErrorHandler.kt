/*
 * When the player fetch fails, shows the bio item with a null player; a null view does nothing.
 */
package com.pl.barcelona.teams.players

import com.drametor.entities.content.bio.BioItem

class BioPlayerLoadErrorHandler(
    private val presenter: PlayersPresenter,
    private val bioItem: BioItem
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        (presenter.view as PlayersFragment?)?.showPlayer(null, bioItem)
    }

}
