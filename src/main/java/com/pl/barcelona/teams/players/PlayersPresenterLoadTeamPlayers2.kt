/*
 * Keeps staff-tagged items and items with a position tag, then sorts three times; sortedWith is
 * stable, so the last sort decides first.
 */
package com.pl.barcelona.teams.players

import com.drametor.entities.content.bio.BioItem

object PlayersPresenterLoadTeamPlayers2 : (Iterable<BioItem>) -> List<BioItem> {

    override fun invoke(bioItems: Iterable<BioItem>) =
        bioItems.filter {
            it.hasTag("content-squad-staff") ||
            null != it.getPositionTag()
        }.sortedWith(PlayerComparator(E8.r(cg.b_2.e, 2)))
            .sortedWith(C2.b_2(20))
            .sortedWith(C2.b_2(21))

}
