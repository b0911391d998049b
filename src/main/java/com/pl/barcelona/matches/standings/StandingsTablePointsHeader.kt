/*
 * Supplies the points column label for a RowScope slot by showing a string resource through
 * HeaderValueText.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal class StandingsTablePointsHeader {
    companion object {
        /**
         * Passes true as the second argument to HeaderValueText.
         */
        val INSTANCE: @Composable RowScope.() -> Unit = {
            HeaderValueText(stringResource(2132017870), true)
        }
    }
}
