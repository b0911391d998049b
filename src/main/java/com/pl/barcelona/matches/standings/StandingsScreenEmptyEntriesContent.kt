/*
 * Provides a shared composable that takes a list of StandingsViewEntryData, ignores it and renders
 * nothing.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable
import football.standings.StandingsViewEntryData

internal class StandingsScreenEmptyEntriesContent {
    companion object {
        val INSTANCE: @Composable (List<StandingsViewEntryData>) -> Unit = {
        }
    }
}
