/*
 * Pairs a chosen match with the promo loaded for it.
 */
package com.pl.barcelona.domain.clickcollect

import app.model.MatchEntity
import promo.data.PromoEntity

data class ClickAndCollectEntity(
  val match: MatchEntity,
  val promo: PromoEntity
)
