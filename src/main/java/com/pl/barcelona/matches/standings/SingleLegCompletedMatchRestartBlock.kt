/*
 * Captures a RowScope and all of SingleLegCompletedMatch's arguments, so the composable can be
 * called again from a stored object.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * The scope is kept because SingleLegCompletedMatch is called as an extension on RowScope.
 */
private class SingleLegCompletedMatchRestartBlock(
  private val scope: RowScope,
  private val stage: StandingsLabelBase,
  private val data: Single,
  private val fixedWidth: Int?,
  private val widthComputed: (Int) -> Unit,
  private val onBoxClick: (Single) -> Unit,
  private val changedFlags: Int,
  private val defaultFlags: Int,
) {
  @Composable
  operator fun invoke() {
    // Calls SingleLegCompletedMatch again with the captured arguments.
    scope.SingleLegCompletedMatch(
        stage,
        data,
        fixedWidth,
        widthComputed,
        onBoxClick,
    )
  }
}
