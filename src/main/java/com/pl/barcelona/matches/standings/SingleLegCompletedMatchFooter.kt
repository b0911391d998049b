/*
 * Shows the scores of the fixture's first and last teams through TotalResult, together with a flag
 * saying whether the first team is the winner.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class SingleLegCompletedMatchFooter(private val data: Single) {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    val localTeamScore = data.fixture.teams?.firstOrNull()?.score
    val awayTeamScore = data.fixture.teams?.lastOrNull()?.score
    // If the first team's id and winnerTeamId() are both null, the flag is true.
    val barcaIsWinner = data.fixture.teams?.firstOrNull()?.team?.id == data.winnerTeamId()
    TotalResult(localTeamScore, awayTeamScore, barcaIsWinner)
  }
}
