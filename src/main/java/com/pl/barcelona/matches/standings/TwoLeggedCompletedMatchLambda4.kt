package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composer

private class TwoLeggedCompletedMatchLambda4(private val data: Legged) :
    Function3<androidx.compose.foundation.layout.s_2, Composer, Int, Unit> {
  override fun invoke(scope: androidx.compose.foundation.layout.s_2, composer: Composer, changed: Int) {
    // Nothing changed since the last composition: skip this group.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val localTeam = data.teams?.firstOrNull()?.team
      val awayTeam = data.teams?.lastOrNull()?.team
      // The winner comes from the second leg's aggregate details. If those are null, no winner id
      // is passed.
      teamsBadges(localTeam, awayTeam, data.secondLeg.aggregateDetails?.winnerId, composer, 72, 0)
    }
  }
}
