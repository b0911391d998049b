package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private class OneLegCompletedMatchLambda5(private val data: Legged) :
    Function3<androidx.compose.foundation.layout.s_2, Composer, Int, Unit> {
  override fun invoke(scope: androidx.compose.foundation.layout.s_2, composer: Composer, changed: Int) {
    // Nothing changed since the last composition: skip this group.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Scores use the same first/last order as the badges, so a one-entry list shows one score
      // twice.
      val localTeamScore = data.teams?.firstOrNull()?.score
      val awayTeamScore = data.teams?.lastOrNull()?.score
      simpleResult(localTeamScore, awayTeamScore, composer, 0)
      androidx.compose.foundation.layout.b_2.e(composer, androidx.compose.foundation.layout.V_2.d(Modifier, 4))
      // The date comes from the second leg, not the first.
      horizontalMatchDate(data.secondLeg, composer, 8)
    }
  }
}
