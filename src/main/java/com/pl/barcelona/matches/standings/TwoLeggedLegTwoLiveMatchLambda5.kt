package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private class TwoLeggedLegTwoLiveMatchLambda5(private val data: Legged) :
    Function3<androidx.compose.foundation.layout.s_2, Composer, Int, Unit> {
  override fun invoke(scope: androidx.compose.foundation.layout.s_2, composer: Composer, changed: Int) {
    // Nothing changed since the last composition: skip this group.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The aggregate comes from totalScore().
      val total = data.totalScore()
      // These scores come from data.teams, not from either leg's own team list.
      val localTeamLegOneScore = data.teams?.firstOrNull()?.score
      val awayTeamLegOneScore = data.teams?.lastOrNull()?.score
      simpleResult(localTeamLegOneScore, awayTeamLegOneScore, composer, 0)
      androidx.compose.foundation.layout.b_2.e(composer, androidx.compose.foundation.layout.V_2.d(Modifier, 2))
      // True when the second leg's aggregate winner matches the first listed team. Both being null
      // also counts as a match.
      val barcaIsWinner = data.secondLeg.aggregateDetails?.winnerId == data.teams?.firstOrNull()?.team?.id
      totalResult(total.first, total.second, barcaIsWinner, composer, 0)
    }
  }
}
