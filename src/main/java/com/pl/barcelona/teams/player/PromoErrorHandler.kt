/*
 * Hides the promo group when promos fail to load, if the view still exists.
 */
package com.pl.barcelona.teams.player

import ui.ViewUtils

internal class PromoErrorHandler(private val presenter: PlayerPresenter) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        presenter.getView()?.let { view -> ViewUtils.hide(view.binding.promoGroup) }
    }
}
