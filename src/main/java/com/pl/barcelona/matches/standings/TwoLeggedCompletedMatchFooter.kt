/*
 * Renders a finished two-legged tie: each leg's score through CompleteResult, a 2 dp gap, then
 * totalScore() through TotalResult with a winner flag for the tie's first team.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class TwoLeggedCompletedMatchFooter(private val data: Legged) {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    val total = data.totalScore()
    val localTeamLegOneScore = data.firstLeg.teams?.firstOrNull()?.score
    val awayTeamLegOneScore = data.firstLeg.teams?.lastOrNull()?.score
    // Second-leg scores are read in reverse order, so with secondLeg.teams = [X scoring 1, Y
    // scoring 3], the local score is 3 and the away score is 1.
    val localTeamLegTwoScore = data.secondLeg.teams?.lastOrNull()?.score
    val awayTeamLegTwoScore = data.secondLeg.teams?.firstOrNull()?.score
    CompleteResult(
        localTeamLegOneScore,
        awayTeamLegOneScore,
        localTeamLegTwoScore,
        awayTeamLegTwoScore
    )
    Spacer(Modifier.height(2.dp))
    // True when the aggregate winnerId equals the first team's id, and also true when both are
    // null.
    val barcaIsWinner = data.secondLeg.aggregateDetails?.winnerId == data.teams?.firstOrNull()?.team?.id
    TotalResult(total.first, total.second, barcaIsWinner)
  }
}
