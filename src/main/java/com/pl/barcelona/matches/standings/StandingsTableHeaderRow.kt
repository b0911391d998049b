package com.pl.barcelona.matches.standings

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

internal class StandingsTableHeaderRow {
    companion object {
        /**
         * The header row reuses BaseTableRow with the shared slot lambdas from
         * StandingsTableComposables, so editing one of them also changes this row. Only the
         * background is set here.
         */
        val INSTANCE: @Composable LazyItemScope.() -> Unit = {
            BaseTableRow(
                modifier = Modifier.background(
                    color = Color.White,
                    shape = RectangleShape
                ),
                matchesPlayedValue = StandingsTableMatchesPlayedHeader.INSTANCE,
                winsValue = StandingsTableWinsHeader.INSTANCE,
                drawsValue = StandingsTableDrawsHeader.INSTANCE,
                losesValue = StandingsTableLosesHeader.INSTANCE,
                goalDifferenceValue = StandingsTableGoalDifferenceHeader.INSTANCE,
                pointsValue = StandingsTablePointsHeader.INSTANCE,
                content = StandingsTableHeaderLeadingSpacer.INSTANCE
            )
        }
    }
}
