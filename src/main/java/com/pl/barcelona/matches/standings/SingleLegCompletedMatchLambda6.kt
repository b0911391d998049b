package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composer

private class SingleLegCompletedMatchLambda6(
  private val scope: androidx.compose.foundation.layout.T_2,
  private val stage: StandingsLabelBase,
  private val data: Single,
  private val fixedWidth: Int?,
  private val widthComputed: (Int) -> Unit,
  private val onBoxClick: (Single) -> Unit,
  private val changedFlags: Int,
  private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Calls SingleLegCompletedMatch again with the captured arguments. Only changedFlags changes,
    // with its lowest bit forced on.
    SingleLegCompletedMatch(
        scope,
        stage,
        data,
        fixedWidth,
        widthComputed,
        onBoxClick,
        composer,
        androidx.compose.runtime.c_2.f0(changedFlags or 1),
        defaultFlags,
    )
  }
}
