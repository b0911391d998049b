/*
 * Draws a simple stage header for a finished two-legged tie on a fixed black background.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class TwoLeggedCompletedMatchHeader(private val stage: StandingsLabelBase) {
  @Composable
  operator fun invoke() {
    val bgColor = Color.Black
    SimpleHeader(stage, bgColor)
  }
}
