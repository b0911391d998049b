/*
 * Builds a detailed header from the stage and the legged_status string, uppercased with Kotlin's
 * locale-independent uppercase().
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pl.barcelona.R

internal class TwoLeggedLegTwoLiveMatchHeader(private val stage: StandingsLabelBase) {
  @Composable
  operator fun invoke() {
    val str = stringResource(R.string.legged_status).uppercase()
    DetailedHeader(stage, str)
  }
}
