/*
 * Any throwable, whatever its type, makes the view show its error state.
 */
package com.pl.barcelona.teams.players

class PlayersPresenterLoadSinglePlayer6(private val presenter: PlayersPresenter) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.view?.showError()
    }
}
