/*
 * Passes a loaded bio to the attached view, with no player data alongside it.
 */
package com.pl.barcelona.teams.players.info.bio

import com.drametor.entities.content.bio.BioItem

internal class LoadPlayerBioSuccessHandler(private val presenter: PlayerBioPresenter) : (BioItem) -> Unit {
    override fun invoke(it: BioItem) {
        presenter.view?.showBioData(
                PlayerBioViewData(null, it))
    }
}
