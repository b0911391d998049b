/*
 * Unwraps a ContentList of bio items into its content list, using one stateless shared instance.
 */
package com.pl.barcelona.teams.players

import com.drametor.entities.ContentList
import com.drametor.entities.content.bio.BioItem

object PlayersPresenterLoadTeamPlayers1 : (ContentList<BioItem>) -> List<BioItem> {

    override fun invoke(it: ContentList<BioItem>) = it.content

}
