/*
 * PredictionState holding the match and promo when a logged-in user never predicted a completed
 * match.
 */
package com.pl.barcelona.domain.teldator

import app.model.MatchEntity
import promo.data.PromoEntity

data class ClosedWithNoPrediction(val matchEntity: MatchEntity, val promo: PromoEntity) : PredictionState()
