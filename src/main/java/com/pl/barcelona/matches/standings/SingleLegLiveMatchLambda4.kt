package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composer

private class SingleLegLiveMatchLambda4(private val data: Single) :
    Function3<androidx.compose.foundation.layout.s_2, Composer, Int, Unit> {
  override fun invoke(scope: androidx.compose.foundation.layout.s_2, composer: Composer, changed: Int) {
    // Nothing changed since the last composition: skip this group.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Uses the same first/last order as the badges. No winner flag is computed, unlike the
      // completed single-leg result.
      val localTeamScore = data.fixture.teams?.firstOrNull()?.score
      val awayTeamScore = data.fixture.teams?.lastOrNull()?.score
      simpleResult(localTeamScore, awayTeamScore, composer, 0)
    }
  }
}
