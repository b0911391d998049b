/*
 * PredictionState holding the match, the promo and the user's home-away prediction when it equals
 * the final score.
 */
package com.pl.barcelona.domain.teldator

import app.model.MatchEntity
import promo.data.PromoEntity

data class PredictionCorrect(val matchEntity: MatchEntity, val promo: PromoEntity, val prediction: Pair<Int, Int>) : PredictionState()
