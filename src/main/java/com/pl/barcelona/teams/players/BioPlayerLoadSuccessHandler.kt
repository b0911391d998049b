/*
 * When the player fetch succeeds, shows that player with its bio item in the view; a null view
 * skips this.
 */
package com.pl.barcelona.teams.players

import com.drametor.entities.content.bio.BioItem
import com.drametor.entities.footballdata.common.Player

class BioPlayerLoadSuccessHandler(
    private val presenter: PlayersPresenter,
    private val bioItem: BioItem
) : (Player) -> Unit {
    override fun invoke(player: Player) {
        (presenter.view as PlayersFragment?)?.showPlayer(player, bioItem)
    }

}
