package com.pl.barcelona.domain.clickcollect

import io.reactivex.Observable
import app.model.MatchEntity

internal class ClickAndCollectPromoLoader(
  private val useCase: ShouldShowClickAndCollectUseCase
) : (Pair<Boolean, MatchEntity?>) -> Observable<ClickAndCollectEntity> {
  private val tag: String = "content-tag-click-and-collect"

  /**
   * Emits nothing when no match was found; non-Success promo outcomes are dropped before
   * ClickAndCollectEntityBuilder casts them.
   */
  override fun invoke(p: Pair<Boolean, MatchEntity?>): Observable<ClickAndCollectEntity> = when {
    p.first -> useCase.locationRepository.let { promoRepository ->
      promoRepository.loadPromoFlow(tag)
          .toObservable()
          .filter(ClickAndCollectPromoSuccessFilter::invoke)
          .map(ClickAndCollectEntityBuilder(p)::invoke)
    }
    else -> Observable.empty()
  }
}
