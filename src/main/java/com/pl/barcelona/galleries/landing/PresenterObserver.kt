package com.pl.barcelona.galleries.landing

import com.pl.barcelona.core.base.BaseDisposableObserver
import com.pl.barcelona.core.extensions.show
import com.pl.barcelona.domain.clickcollect.ClickAndCollectEntity
import com.pl.barcelona.matchcentre.MatchCentreFragment
import com.pl.barcelona.matchcentre.MatchCentrePresenter

/**
 * Observes a presenter's result stream; kind names the stream (R8 merged the presenters'
 * observers into this class). The only one in use, kind 1, is the match centre's click & collect
 * promo: its card is shown with the promo's text and opens the promo's first link.
 */
class PresenterObserver(
    private val presenter: MatchCentrePresenter,
    private val kind: Int
) : BaseDisposableObserver() {

    override fun onNext(o: Any) {
        val entity = o as ClickAndCollectEntity
        val fragment = presenter.getView() as MatchCentreFragment? ?: return
        val promoCard = fragment.binding.itemLocationPromo
        promoCard.label1.text = entity.promo.title
        promoCard.description.text = entity.promo.description
        val link = entity.promo.promoLinks.firstOrNull()?.linkUrl
        promoCard.container.setOnClickListener { link?.let(fragment::openUrl) }
        promoCard.container.show()
    }
}
