package com.pl.barcelona.domain.teldator

import app.model.MatchEntity
import promo.data.PromoEntity
import kotlin.Pair

/**
 * Built by TeldaTorEntityMapper for type 0. promo may be null.
 */
data class TeldaTorEntity(
    val hasPredicted: Boolean,
    val prediction: Pair<Int, Int>,
    val match: MatchEntity,
    val promo: PromoEntity?,
    val isUserLoggedIn: Boolean
)
