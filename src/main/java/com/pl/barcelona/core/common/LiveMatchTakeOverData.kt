package com.pl.barcelona.core.common

import com.drametor.entities.footballdata.fixture.Fixture
import promo.data.PromoEntity

/**
 * What the live match take-over widget shows: the match in its live window, the sponsor promo and
 * the fans' reactions, once loaded.
 */
data class LiveMatchTakeOverData(
    val match: Fixture,
    val promos: PromoEntity?,
    val reactionData: MatchReactionData?,
) {
    // The names the take-over widget (core/compose/LiveMatchTakeOverWidgetKt.kt) and its compiled click lambdas read.
    val fixture: Fixture get() = match
    val sponsorData: PromoEntity? get() = promos
    val adsData: MatchReactionData? get() = reactionData
}
