package com.pl.barcelona.matches.standings

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class StandingsTableLambda8 {
    companion object {
        /**
         * The header row reuses BaseTableRow with the shared slot lambdas from
         * StandingsTableComposables, so editing one of them also changes this row. Both flags are
         * off, and only the background is set here.
         */
        val INSTANCE: @Composable LazyItemScope.() -> Unit = {
            BaseTableRow(
                modifier = Modifier.background(
                    color = androidx.compose.ui.graphics.v_2.e,
                    shape = androidx.compose.ui.graphics.D_2.a
                ),
                headerText = StandingsTableComposables.tableLambda1,
                positionText = StandingsTableComposables.tableLambda2,
                nameText = StandingsTableComposables.tableLambda3,
                scoredText = StandingsTableComposables.tableLambda4,
                missedText = StandingsTableComposables.tableLambda5,
                pointsText = StandingsTableComposables.tableLambda6,
                textColorWhite = false,
                fillSpace = false,
                spacing = StandingsTableComposables.tableLambda7
            )
        }
    }
}
