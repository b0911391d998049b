/*
 * Fetches the player for a fixed index of the presenter's players list and passes it, or the
 * failure, to the bio handlers; the Long argument is ignored.
 */
package com.pl.barcelona.teams.players

import io.reactivex.functions.Consumer

class BioPagePlayerLoader(
    private val presenter: PlayersPresenter,
    private val position: Int
) : (Long) -> Unit {
    override fun invoke(l: Long) {
        val bioItem = presenter.players[position]
        val personId = bioItem.getReferenceId("FOOTBALL_PERSON:".trim())
        // The fetch runs on the io scheduler and the handlers run on the main one.
        val disposable = presenter.playerRepository.getPlayerById(personId)
            .subscribeOn(presenter.ioScheduler)
            .observeOn(presenter.mainScheduler)
            .subscribe(
                Consumer(BioPlayerLoadSuccessHandler(presenter,bioItem)),
                Consumer(BioPlayerLoadErrorHandler(presenter,bioItem))
            )
        (presenter.disposable).add(disposable)
    }

}
