package com.pl.barcelona.teldator.stats

import app.model.MatchUseCase
import app.teldator.TeldaTorPromoAnalytics

/**
 * The TeldaTor stats use case: the match use case it reads and the promo analytics it reports to.
 */
class TeldaTorStatsUseCase(
    val matchUseCase: MatchUseCase,
    val analytics: TeldaTorPromoAnalytics
)
