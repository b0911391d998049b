/*
 * Renders the footer while the first leg is live: the scores of the first and last teams, a 4 dp
 * gap, then the second leg's date in a row.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class TwoLeggedLegOneLiveMatchFooter(private val data: Legged) {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    // With only one team entry, both scores come from that same entry.
    val localTeamScore = data.teams?.firstOrNull()?.score
    val awayTeamScore = data.teams?.lastOrNull()?.score
    SimpleResult(localTeamScore, awayTeamScore)
    Spacer(Modifier.height(4.dp))
    HorizontalMatchDate(data.secondLeg)
  }
}
