package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composer

private class SingleLegCompletedMatchLambda3(private val data: Single) :
    Function3<androidx.compose.foundation.layout.s_2, Composer, Int, Unit> {
  override fun invoke(scope: androidx.compose.foundation.layout.s_2, composer: Composer, changed: Int) {
    // Nothing changed since the last composition: skip this group.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val localTeam = data.fixture.teams?.firstOrNull()?.team
      val awayTeam = data.fixture.teams?.lastOrNull()?.team
      // Unlike the live and upcoming variants, this passes winnerTeamId(). The first entry is the
      // local side and the last is away.
      teamsBadges(localTeam, awayTeam, data.winnerTeamId(), composer, 72, 0)
    }
  }
}
