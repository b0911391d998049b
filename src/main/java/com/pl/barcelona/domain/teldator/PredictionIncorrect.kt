/*
 * PredictionState holding the match, the promo and the user's home-away prediction when it differs
 * from the final score.
 */
package com.pl.barcelona.domain.teldator

import app.model.MatchEntity
import promo.data.PromoEntity

data class PredictionIncorrect(val matchEntity: MatchEntity, val promo: PromoEntity, val prediction: Pair<Int, Int>) : PredictionState()
