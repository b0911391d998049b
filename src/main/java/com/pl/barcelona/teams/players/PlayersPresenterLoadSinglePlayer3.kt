/*
 * On failure, asks the presenter's view to show an error if there is a view.
 */
package com.pl.barcelona.teams.players

class PlayersPresenterLoadSinglePlayer3(private val presenter: PlayersPresenter) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.view?.showError()
    }

}
