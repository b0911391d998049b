package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composer

private class SingleLegUpcomingMatchLambda2(
  private val stage: StandingsLabelBase,
  private val isBarca: Boolean,
  private val isFinal: Boolean,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Nothing changed since the last composition: skip this group.
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val bgColor = when {
        // Both flags must be true for the first colour. Any other combination, including a final
        // without isBarca, gets the second.
        isBarca && isFinal -> androidx.compose.ui.graphics.v_2.e
        else -> androidx.compose.ui.graphics.v_2.b
      }
      simpleHeader(stage, bgColor, composer, 0)
    }
  }
}
