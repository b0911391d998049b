/*
 * Forwards each loaded player view data to the presenter's success callback.
 */
package com.pl.barcelona.teams.player

internal class PlayerBinder(private val owner: PlayerPresenter) : Function1<PlayerViewData, Unit> {
    override fun invoke(it: PlayerViewData) {
        owner.onPlayerSuccess(it)
    }
}
