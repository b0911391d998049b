/*
 * Shows badges for the tie's first and last teams and passes the second leg's aggregate winnerId
 * to TeamsBadges.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class TwoLeggedCompletedMatchContent(private val data: Legged) {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    val localTeam = data.teams?.firstOrNull()?.team
    val awayTeam = data.teams?.lastOrNull()?.team
    // When aggregateDetails is null, the third argument is null.
    TeamsBadges(localTeam, awayTeam, data.secondLeg.aggregateDetails?.winnerId)
  }
}
