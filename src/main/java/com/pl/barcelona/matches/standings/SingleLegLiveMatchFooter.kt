/*
 * Shows the current scores of the fixture's first and last teams through SimpleResult, with no
 * winner flag.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class SingleLegLiveMatchFooter(private val data: Single) {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    val localTeamScore = data.fixture.teams?.firstOrNull()?.score
    val awayTeamScore = data.fixture.teams?.lastOrNull()?.score
    SimpleResult(localTeamScore, awayTeamScore)
  }
}
