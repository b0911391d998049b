/*
 * Shows badges for the first and last teams of a Single item's fixture, with null as the third
 * TeamsBadges argument.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class SingleLegLiveMatchContent(private val data: Single) {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    val localTeam = data.fixture.teams?.firstOrNull()?.team
    val awayTeam = data.fixture.teams?.lastOrNull()?.team
    TeamsBadges(localTeam, awayTeam, null)
  }
}
