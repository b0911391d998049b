/*
 * Bundles one match with its optional sponsor promo, login state, own rating and overall ratings.
 */
package com.pl.barcelona.domain.ratethegame

import app.model.MatchEntity
import promo.data.PromoEntity

data class RateTheGameEntity(
  val match: MatchEntity,
  val promo: PromoEntity?,
  val isUserLoggedIn: Boolean,
  val myRating: YourRatingEntity,
  val ratings: RatingsEntity,
)
