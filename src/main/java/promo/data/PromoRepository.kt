/*
 * Streams promos with a given tag; defaults ask for page 0, one item, uncached.
 */
package promo.data

import api.response.Outcome
import io.reactivex.Flowable

interface PromoRepository {
    fun getPromoForTag(
        tag: String,
        page: Int = 0,
        pageSize: Int = 1,
        fixtureId: Long? = null,
        useCache: Boolean = false
    ): Flowable<Outcome<PromoEntity>>
}
