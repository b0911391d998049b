/*
 * Runs the fallback on the io scheduler and delivers its result on the main scheduler. The bio
 * becomes view data with no player or stats and goes to the presenter's success path. If the bio
 * also fails, the loading layout and promo group are hidden and the error layout is shown.
 */
package com.pl.barcelona.teams.player

import com.drametor.entities.content.bio.BioItem
import ui.ViewUtils

// Falls back to loading only the bio when the player could not be loaded
internal class PlayerLoadErrorHandler(private val presenter: PlayerPresenter) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // With no view attached, the bio is requested for id 0.
        val playerId = presenter.getView()?.getPlayerId() ?: 0
        val bio = presenter.bioRepository.getBio(playerId.toLong())
        val toPlayerViewData = { item: BioItem -> PlayerViewData(null, item, item.headshot, null) }
        val subscription = bio.map(toPlayerViewData).subscribeOn(presenter.ioScheduler).observeOn(presenter.mainScheduler).subscribe(
            PlayerBinder(presenter),
            { _: Throwable ->
                val view = presenter.getView()
                if (view != null) {
                    ViewUtils.hide(view.binding.loadingInclusion.layoutLoading)
                    ViewUtils.show(view.binding.loadingInclusion.layoutError)
                    ViewUtils.hide(view.binding.promoGroup)
                }
            }
        )
        // Added to the presenter's disposable container so it can be disposed along with the
        // presenter's other subscriptions.
        presenter.disposable.add(subscription)
    }
}
