package promo.data

import api.response.SchedulerProvider
import api.response.Success
import com.pl.barcelona.domain.extensions.ioToMainFlowable

class PromoFlowProvider(
    val promoRepository: PromoRepository,
    val schedulerProvider: SchedulerProvider
) {
    /**
     * The tag passes unchanged to fetchPromo. Scheduling comes only from schedulerProvider.
     */
    fun loadPromoFlow(tag: String) =
        promoRepository.getPromoForTag(tag)
            .ioToMainFlowable(schedulerProvider)

    /**
     * The sponsor of the match-day promo ("matchday-challenge-sponsor", the tag the live-match
     * widget reads too); NullSponsor when the promo fails to load.
     */
    fun getSponsorFlow() =
        loadPromoFlow("matchday-challenge-sponsor")
            .map { WidgetSponsorEntity((it as? Success)?.value?.sponsor ?: NullSponsor) }
}
