/*
 * Shows badges for the fixture's first and last teams and passes the item's winnerTeamId() as the
 * third TeamsBadges argument.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class SingleLegCompletedMatchContent(private val data: Single) {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    // A fixture with a single team entry puts that team on both sides.
    val localTeam = data.fixture.teams?.firstOrNull()?.team
    val awayTeam = data.fixture.teams?.lastOrNull()?.team
    TeamsBadges(localTeam, awayTeam, data.winnerTeamId())
  }
}
