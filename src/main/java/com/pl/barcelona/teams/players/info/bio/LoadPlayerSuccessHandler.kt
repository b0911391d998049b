/*
 * Hands the combined player and bio view data straight to the attached view.
 */
package com.pl.barcelona.teams.players.info.bio

internal class LoadPlayerSuccessHandler(private val presenter: PlayerBioPresenter) : (PlayerBioViewData) -> Unit {
    override fun invoke(bioData: PlayerBioViewData) {
        presenter.view?.showBioData(bioData)
    }
}
