/*
 * Captures a RowScope and all of TwoLeggedCompletedMatch's arguments, so the composable can be
 * called again from a stored object.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * The scope is kept because TwoLeggedCompletedMatch is called as an extension on RowScope.
 */
private class TwoLeggedCompletedMatchRestartBlock(
  private val scope: RowScope,
  private val stage: StandingsLabelBase,
  private val data: Legged,
  private val fixedWidth: Int?,
  private val widthComputed: (Int) -> Unit,
  private val onBoxClick: (Legged) -> Unit,
  private val changedFlags: Int,
  private val defaultFlags: Int,
) {
  @Composable
  operator fun invoke() {
    // Calls TwoLeggedCompletedMatch again with the captured arguments.
    scope.TwoLeggedCompletedMatch(
        stage,
        data,
        fixedWidth,
        widthComputed,
        onBoxClick,
    )
  }
}
