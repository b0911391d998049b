package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composer

private class TwoLeggedLegTwoLiveMatchLambda4(private val data: Legged) :
    Function3<androidx.compose.foundation.layout.s_2, Composer, Int, Unit> {
  override fun invoke(scope: androidx.compose.foundation.layout.s_2, composer: Composer, changed: Int) {
    // Nothing changed since the last composition: skip this group.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // With null or empty teams both sides are null; with a single entry, both sides are the same
      // team.
      val localTeam = data.teams?.firstOrNull()?.team
      val awayTeam = data.teams?.lastOrNull()?.team
      teamsBadges(localTeam, awayTeam, null, composer, 72, 4)
    }
  }
}
