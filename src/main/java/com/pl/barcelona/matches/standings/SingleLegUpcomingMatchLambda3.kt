package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composer

private class SingleLegUpcomingMatchLambda3(private val data: Single) :
    Function3<androidx.compose.foundation.layout.s_2, Composer, Int, Unit> {
  override fun invoke(scope: androidx.compose.foundation.layout.s_2, composer: Composer, changed: Int) {
    // Nothing changed since the last composition: skip this group.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Null or empty teams leave both sides null; a single entry puts the same team on both
      // sides.
      val localTeam = data.fixture.teams?.firstOrNull()?.team
      val awayTeam = data.fixture.teams?.lastOrNull()?.team
      teamsBadges(localTeam, awayTeam, null, composer, 72, 4)
    }
  }
}
