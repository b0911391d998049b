/*
 * Shows the scores of the tie's first and last teams through SimpleResult, a 2 dp gap, then
 * totalScore() through TotalResult with a flag marking whether the first team is the aggregate
 * winner.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class TwoLeggedLegTwoLiveMatchFooter(private val data: Legged) {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    val total = data.totalScore()
    // These scores come from data.teams, not from data.firstLeg.
    val localTeamLegOneScore = data.teams?.firstOrNull()?.score
    val awayTeamLegOneScore = data.teams?.lastOrNull()?.score
    SimpleResult(localTeamLegOneScore, awayTeamLegOneScore)
    Spacer(Modifier.height(2.dp))
    // If aggregateDetails is null and the first team's id is also null, the flag is true.
    val barcaIsWinner = data.secondLeg.aggregateDetails?.winnerId == data.teams?.firstOrNull()?.team?.id
    TotalResult(total.first, total.second, barcaIsWinner)
  }
}
