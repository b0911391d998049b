/*
 * Maps a player to view data by fetching one bio that references FOOTBALL_PERSON plus the player
 * id, then pairing the player with it.
 */
package com.pl.barcelona.teams.players.info.bio

import com.drametor.entities.ContentList
import com.drametor.entities.content.bio.BioItem
import com.drametor.entities.footballdata.common.Player

internal class LoadPlayerMapper(private val receiver: PlayerBioPresenter) : (Player) -> PlayerBioViewData {
    /**
     * blockingGet holds the calling thread until the request completes, and the first content
     * entry is assumed to be a BioItem.
     */
    override fun invoke(player: Player): PlayerBioViewData {
        // Get bio for this player
        return receiver.bioRepository.getBios(0, 1, references = "FOOTBALL_PERSON:${player.id}")
                .singleElement()
                .blockingGet()
                .let { (it as ContentList).content[0] as BioItem }
                .let { bio -> PlayerBioViewData(player, bio) }
    }
}
