/*
 * Wraps one bio item in a list through ClipUtils.singletonListOf.
 */
package com.pl.barcelona.teams.players

import app.base.ClipUtils
import com.drametor.entities.content.bio.BioItem

object PlayersPresenterLoadSinglePlayer4 : (BioItem) -> List<BioItem> {
    override fun invoke(it: BioItem) = ClipUtils.singletonListOf(it)
}
