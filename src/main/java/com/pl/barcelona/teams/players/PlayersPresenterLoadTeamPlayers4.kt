/*
 * On failure, shows the view's error state; nothing happens when there is no view.
 */
package com.pl.barcelona.teams.players

class PlayersPresenterLoadTeamPlayers4 (private val presenter: PlayersPresenter) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.view?.showError()
    }

}
