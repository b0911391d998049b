package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private class SingleLegUpcomingMatchLambda4(private val data: Single) :
    Function3<androidx.compose.foundation.layout.s_2, Composer, Int, Unit> {
  override fun invoke(scope: androidx.compose.foundation.layout.s_2, composer: Composer, changed: Int) {
    // Nothing changed since the last composition: skip this group.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The date is taken from data.fixture, and no score is read for an upcoming match.
      val modifier: Modifier = androidx.compose.foundation.layout.V_2.c(Modifier, 1.0f)
      verticalMatchDate(data.fixture, modifier, false, composer, 56, 4)
    }
  }
}
