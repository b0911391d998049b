package com.pl.barcelona.matches.standings

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

internal class StandingsTableLambda8 {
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
                matchesPlayedValue = StandingsTableLambda1.INSTANCE,
                winsValue = StandingsTableLambda2.INSTANCE,
                drawsValue = StandingsTableLambda3.INSTANCE,
                losesValue = StandingsTableLambda4.INSTANCE,
                goalDifferenceValue = StandingsTableLambda5.INSTANCE,
                pointsValue = StandingsTableLambda6.INSTANCE,
                content = StandingsTableLambda7.INSTANCE
            )
        }
    }
}
