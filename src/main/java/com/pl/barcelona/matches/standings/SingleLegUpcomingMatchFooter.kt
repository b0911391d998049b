/*
 * Shows the fixture's date in vertical form across the full width, with false as the last
 * VerticalMatchDate argument.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SingleLegUpcomingMatchFooter(private val data: Single) {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    // A fraction of 1.0f takes all of the available width.
    val modifier: Modifier = Modifier.fillMaxWidth(1.0f)
    VerticalMatchDate(data.fixture, modifier, false)
  }
}
