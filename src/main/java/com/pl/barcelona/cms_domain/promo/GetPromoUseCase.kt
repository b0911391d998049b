/*
 * Fetches a promo for a tag and passes it on only if the returned promo's own tags include that
 * tag. Otherwise a repository success becomes a Failure wrapping an ExceptionError. A repository
 * Failure is rebuilt with the same error.
 */
package com.pl.barcelona.cms_domain.promo

import api.response.ExceptionError
import api.response.Failure
import api.response.Outcome
import api.response.Success
import com.pl.barcelona.cms_data.repository.cms.promo.PromoRepositoryImpl
import promo.data.PromoEntity
import repository.PromoRepository

class GetPromoUseCase(val repository: PromoRepository) {

    suspend fun getPromoForTag(tag: String, id: Long?): Outcome<PromoEntity> {
        return (repository as PromoRepositoryImpl).getPromoForTag(
            0,
            1,
            tag,
            id
        ).let { outcome ->
            when (outcome) {
                is Success -> {
                    // For example, asking for tag "x" and receiving a promo tagged only ["y"] ends
                    // as a Failure, even though the repository succeeded.
                    if (outcome.value.tags.contains(tag)) {
                        Success(outcome.value)
                    } else {
                        Failure(
                            ExceptionError(
                                Throwable("Promo does not contain tag"),
                                0
                            )
                        )
                    }
                }
                is Failure -> Failure(outcome.error)
            }
        }
    }
}
