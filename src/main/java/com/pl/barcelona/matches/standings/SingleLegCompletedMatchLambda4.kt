package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composer

private class SingleLegCompletedMatchLambda4(private val data: Single) :
    Function3<androidx.compose.foundation.layout.s_2, Composer, Int, Unit> {
  override fun invoke(scope: androidx.compose.foundation.layout.s_2, composer: Composer, changed: Int) {
    // Nothing changed since the last composition: skip this group.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val localTeamScore = data.fixture.teams?.firstOrNull()?.score
      val awayTeamScore = data.fixture.teams?.lastOrNull()?.score
      // True when the first listed team's id equals winnerTeamId(). It is also true if that id and
      // the winner are both null.
      val barcaIsWinner = data.fixture.teams?.firstOrNull()?.team?.id == data.winnerTeamId()
      totalResult(localTeamScore, awayTeamScore, barcaIsWinner, composer, 0)
    }
  }
}
