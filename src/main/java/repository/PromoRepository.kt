package repository

import api.response.Outcome
import promo.data.PromoEntity

/**
 * The CMS promos: one page of promos with the given tag, optionally for one match.
 */
interface PromoRepository {
    suspend fun getPromoForTag(offset: Int, limit: Int, tag: String, matchId: Long?): Outcome<PromoEntity>
}
