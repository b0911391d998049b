/*
 * Holds a match's rating results: one-to-ten and emoji breakdowns, their average, top emoji and
 * vote total.
 */
package com.pl.barcelona.domain.ratethegame

data class RatingsEntity(
  val oneTenRatingsEntity: List<OneTenRatingsEntity>,
  val emojiRatingsEntity: List<EmojiRatingsEntity>,
  val averageOneTen: Int,
  val mostVotedEmojiName: String?,
  val mostVotedEmojiUrl: String,
  val totalVotes: Long,
)
