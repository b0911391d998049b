/*
 * Unwraps a ContentList of bio items into its plain content list, using a stateless shared object.
 */
package com.pl.barcelona.teams.players

import com.drametor.entities.ContentList
import com.drametor.entities.content.bio.BioItem

object PlayersPresenterLoadSinglePlayer1 : (ContentList<BioItem>) -> List<BioItem> {
    override fun invoke(it: ContentList<BioItem>) = it.content
}
