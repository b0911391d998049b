package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private class TwoLeggedCompletedMatchLambda5(private val data: Legged) :
    Function3<androidx.compose.foundation.layout.s_2, Composer, Int, Unit> {
  override fun invoke(scope: androidx.compose.foundation.layout.s_2, composer: Composer, changed: Int) {
    // Nothing changed since the last composition: skip this group.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The aggregate comes from totalScore(), not from summing the per-leg values read below.
      val total = data.totalScore()
      val localTeamLegOneScore = data.firstLeg.teams?.firstOrNull()?.score
      val awayTeamLegOneScore = data.firstLeg.teams?.lastOrNull()?.score
      // Second-leg scores are read in reverse order: the last entry is used for the local side and
      // the first for the away side.
      val localTeamLegTwoScore = data.secondLeg.teams?.lastOrNull()?.score
      val awayTeamLegTwoScore = data.secondLeg.teams?.firstOrNull()?.score
      completeResult(
          localTeamLegOneScore,
          awayTeamLegOneScore,
          localTeamLegTwoScore,
          awayTeamLegTwoScore,
          composer,
          0
      )
      androidx.compose.foundation.layout.b_2.e(composer, androidx.compose.foundation.layout.V_2.d(Modifier, 2))
      // A null winnerId with no first team also compares equal.
      val barcaIsWinner = data.secondLeg.aggregateDetails?.winnerId == data.teams?.firstOrNull()?.team?.id
      totalResult(total.first, total.second, barcaIsWinner, composer, 0)
    }
  }
}
