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
)
