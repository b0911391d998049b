package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal class StandingsTableDrawsHeader {
    companion object {
        /**
         * Header label used by the header row built in StandingsTableHeaderRow.
         */
        val INSTANCE: @Composable RowScope.() -> Unit = {
            HeaderValueText(stringResource(2132017861))
        }
    }
}
