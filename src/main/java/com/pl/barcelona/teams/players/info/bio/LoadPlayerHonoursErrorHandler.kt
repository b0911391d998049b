/*
 * Shows the attached view's error state when loading player honours fails.
 */
package com.pl.barcelona.teams.players.info.bio

internal class LoadPlayerHonoursErrorHandler(private val presenter: PlayerBioPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.view?.showError()
    }
}
