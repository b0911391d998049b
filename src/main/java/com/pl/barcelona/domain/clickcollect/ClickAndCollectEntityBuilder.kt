/*
 * Turns a promo Outcome into a ClickAndCollectEntity, taking the match from the picker's Pair.
 */
package com.pl.barcelona.domain.clickcollect

import app.model.MatchEntity
import promo.data.PromoEntity
import api.response.Outcome
import api.response.Success

internal class ClickAndCollectEntityBuilder(
  private val pair: Pair<Boolean, MatchEntity?>
) : (Outcome<PromoEntity>) -> ClickAndCollectEntity {
  override fun invoke(p: Outcome<PromoEntity>): ClickAndCollectEntity =
    ClickAndCollectEntity(
      match = pair.second!!,
      promo = p.let {
        // Requires a Success outcome; any other Outcome throws ClassCastException here.
        it as Success<PromoEntity>
      }.value
    )
}
