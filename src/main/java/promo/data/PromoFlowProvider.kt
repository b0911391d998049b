package promo.data

import api.response.SchedulerProvider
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
}
