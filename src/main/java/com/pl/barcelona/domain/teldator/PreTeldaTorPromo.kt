/*
 * PredictionState holding the match and promo, chosen when the user is logged out or has not
 * predicted and isWithin48HoursAhead holds.
 */
package com.pl.barcelona.domain.teldator

import app.model.MatchEntity
import promo.data.PromoEntity

data class PreTeldaTorPromo(val matchEntity: MatchEntity, val promo: PromoEntity) : PredictionState()
