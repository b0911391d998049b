/*
 * Shows the attached view's error state when loading the bio fails.
 */
package com.pl.barcelona.teams.players.info.bio

internal class LoadPlayerBioErrorHandler(private val presenter: PlayerBioPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.view?.showError()
    }
}
