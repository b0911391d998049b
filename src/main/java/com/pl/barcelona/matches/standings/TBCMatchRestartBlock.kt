package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

private class TBCMatchRestartBlock(
  private val scope: RowScope,
  private val stage: StandingsLabelBase,
  private val fixedWidth: Int?,
  private val widthComputed: (Int) -> Unit,
  private val changedFlags: Int,
  private val defaultFlags: Int,
) {
  @Composable
  operator fun invoke() {
    // Calls TBCMatch again with the captured arguments; it has no data or click handler.
    scope.TBCMatch(
        stage,
        fixedWidth,
        widthComputed,
    )
  }
}
