/*
 * A rating for one match: its score, its emoji and whether it was given.
 */
package com.pl.barcelona.domain.ratethegame

data class YourRatingEntity(
  val matchId: Long,
  val rating: Int,
  val emoji: String,
  val hasRated: Boolean,
)
