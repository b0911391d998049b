/*
 * Pairs a list of emojis with selection flags and an initial-state marker.
 */
package com.pl.barcelona.domain.ratethegame

data class StickersEntity(
  val emojis: List<Emoji>,
  val selectedEmojis: List<Boolean>,
  val isInitialState: Boolean,
)
