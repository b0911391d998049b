/*
 * Draws a simple stage header whose background is white only when isBarca and isFinal are both
 * true.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class SingleLegLiveMatchHeader(
  private val stage: StandingsLabelBase,
  private val isBarca: Boolean,
  private val isFinal: Boolean,
) {
  @Composable
  operator fun invoke() {
    // For example, isFinal true with isBarca false gives black.
    val bgColor = when {
      isBarca && isFinal -> Color.White
      else -> Color.Black
    }
    SimpleHeader(stage, bgColor)
  }
}
