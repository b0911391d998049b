/*
 * Requests one page of promos for a tag from the content service in the current locale, optionally
 * narrowed to a fixture, and maps the response to a PromoEntity. The result is a one-item Flowable
 * carrying either Success or a Failure built by the error mapper.
 */
package com.pl.barcelona.data.promo

import api.response.Outcome
import api.response.Success
import com.pl.barcelona.data.common.ContentService
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.common.ThrowableErrorMapper
import com.pl.barcelona.data.responses.content.PromoResponse
import com.pl.barcelona.domain.extensions.toFailure
import io.reactivex.Flowable
import io.reactivex.Single
import promo.data.PromoEntity
import promo.data.PromoRepository

class PromoRepositoryImpl(
    private val contentService: ContentService,
    private val localePreferences: LocaleResolver,
    private val promoEntityMapper: PromoEntityMapper,
    private val errorMapper: ThrowableErrorMapper
) : PromoRepository {

    override fun getPromoForTag(
        tag: String,
        page: Int,
        pageSize: Int,
        fixtureId: Long?,
        useCache: Boolean
    ): Flowable<Outcome<PromoEntity>> {
        // For fixtureId 42, the reference filter is "FOOTBALL_FIXTURE:42". A null fixtureId passes
        // null references.
        val fixtureFilter = fixtureId?.let { "$FOOTBALL_FIXTURE_KEY$it" }
        val fromRemote: Single<PromoResponse> = contentService.getPromos(
            language = localePreferences.getCurrentLocale(), offset = page, limit = pageSize, tagNames = tag,
            references = fixtureFilter
        )
        // onErrorReturn comes after map, so the mapper's IllegalArgumentException for a missing id
        // also becomes a Failure rather than a stream error.
        return fromRemote.map<Outcome<PromoEntity>> {
            Success<PromoEntity>(promoEntityMapper.mapFrom(it))
        }.onErrorReturn {
            errorMapper.mapFrom(it).toFailure()
        }.toFlowable()
    }

    companion object {
        private const val FOOTBALL_FIXTURE_KEY = "FOOTBALL_FIXTURE:"
    }
}
