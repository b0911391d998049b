package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composer

private class TBCMatchLambda3(
  private val scope: androidx.compose.foundation.layout.T_2,
  private val stage: StandingsLabelBase,
  private val fixedWidth: Int?,
  private val widthComputed: (Int) -> Unit,
  private val changedFlags: Int,
  private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Calls TBCMatch again with the captured arguments; it has no data or click handler.
    // changedFlags gets its lowest bit set.
    TBCMatch(
        scope,
        stage,
        fixedWidth,
        widthComputed,
        composer,
        androidx.compose.runtime.c_2.f0(changedFlags or 1),
        defaultFlags,
    )
  }
}
