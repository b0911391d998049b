/*
 * Shows or hides the shop promo once promos load. For first-team players it shows the promo group
 * and wires the icon to action code 2, the shop click. For others it hides the group. Nothing
 * happens if the view is gone.
 */
package com.pl.barcelona.teams.player

import com.drametor.entities.ContentList
import com.drametor.entities.content.promo.PromoItem
import ui.ViewUtils

internal class PromoLoadedHandler(private val presenter: PlayerPresenter) : Function1<ContentList<PromoItem>, Unit> {
    override fun invoke(promoResult: ContentList<PromoItem>) {
        // first() throws NoSuchElementException on an empty promo list, so an empty result stops
        // here before the group is shown or hidden.
        val promo = promoResult.content.first()
        if (presenter.isFirstTeam()) {
            presenter.getView()?.let {
                ViewUtils.show(it.binding.promoGroup)
                it.binding.promoIcon.setOnClickListener(
                    PlayerClickListener(
                        it,
                        2
                    )
                )
            }
        } else {
            presenter.getView()?.let { ViewUtils.hide(
                it.binding.promoGroup
            ) }
        }
    }
}
