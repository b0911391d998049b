/*
 * Supplies a RowScope slot lambda that emits an empty Spacer built from the modifier the caller
 * passes in.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class StandingsTableHeaderLeadingSpacer {
    companion object {
        /**
         * Padding is chained after the given modifier, so with no size set the spacer is 24 + 16 =
         * 40 dp tall.
         */
        val INSTANCE: @Composable RowScope.(Modifier) -> Unit = {
            Spacer(
                modifier = it.padding(
                    top = 24.dp,
                    bottom = 16.dp
                )
            )
        }
    }
}
