package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private class TwoLeggedUpcomingMatchLambda5(private val data: Legged) :
    Function3<androidx.compose.foundation.layout.s_2, Composer, Int, Unit> {
  override fun invoke(scope: androidx.compose.foundation.layout.s_2, composer: Composer, changed: Int) {
    // Nothing changed since the last composition: skip this group.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val modifier: Modifier = androidx.compose.foundation.layout.V_2.c(Modifier, 1.0f)
      // Dated by the first leg, unlike the one-leg completed and first-leg live variants, which
      // show the second leg's date.
      verticalMatchDate(data.firstLeg, modifier, false, composer, 56, 4)
    }
  }
}
