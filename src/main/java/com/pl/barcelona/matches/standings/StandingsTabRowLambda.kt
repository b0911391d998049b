/*
 * Holds a selected tab and a click callback, then composes StandingsTabRow with them.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable

/**
 * Recomposes StandingsTabRow with the captured arguments.
 */
@Suppress("all")
internal class StandingsTabRowLambda(
    val selectedTab: StandingsTab,
    val onTabSelected: (StandingsTab) -> Unit,

    ) {
    @Composable
    fun invoke() {
        // Both values are fixed when the object is built, so a new selection needs a new instance.
        StandingsTabRow(
            selectedTab = selectedTab, onTabSelected = onTabSelected
        )
    }

}
