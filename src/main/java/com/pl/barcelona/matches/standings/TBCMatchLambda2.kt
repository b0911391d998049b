package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composer

private class TBCMatchLambda2(private val stage: StandingsLabelBase) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Nothing changed since the last composition: skip this group.
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The colour is fixed here, so this header never takes the alternate colour.
      val bgColor = androidx.compose.ui.graphics.v_2.b
      simpleHeader(stage, bgColor, composer, 48)
    }
  }
}
