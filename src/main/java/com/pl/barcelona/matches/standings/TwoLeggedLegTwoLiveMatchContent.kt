/*
 * Shows badges for the first and last entries of data.teams, with null as the third TeamsBadges
 * argument.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class TwoLeggedLegTwoLiveMatchContent(private val data: Legged) {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    val localTeam = data.teams?.firstOrNull()?.team
    val awayTeam = data.teams?.lastOrNull()?.team
    TeamsBadges(localTeam, awayTeam, null)
  }
}
