/*
 * Loads promos for a tag from PromoApi, passing the current locale, the paging offset and limit,
 * and an optional match reference. The API call and promoEntityMapperOld's mapFrom are both handed
 * to safeCall, which produces the returned Outcome.
 */
package com.pl.barcelona.cms_data.repository.cms.promo

import app.di.providers.PromoApi
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.common.UrlProvider
import com.pl.barcelona.data.extensions.safeCall
import com.pl.barcelona.data.promo.PromoEntityMapper as PromoResponseMapper
import api.response.Outcome
import promo.data.PromoEntity
import repository.PromoRepository

class PromoRepositoryImpl(
    private val contentApiService: PromoApi,
    private val promoEntityMapperOld: PromoResponseMapper,
    private val promoEntityMapper: PromoEntityMapper,
    private val localePreferences: LocaleResolver,
    private val urlProvider: UrlProvider,
) : PromoRepository {

    override suspend fun getPromoForTag(
        offset: Int,
        limit: Int,
        tag:String,
        matchId :Long?,
    ): Outcome<PromoEntity> {
        return safeCall({
            contentApiService.getPromo(
                localePreferences.getCurrentLocale(),
                offset,
                limit,
                tag,
                matchId?.let { "FOOTBALL_FIXTURE:$matchId" },
            )
        }, promoEntityMapperOld::mapFrom)
    }


}
