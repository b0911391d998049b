/*
 * Draws MonthSelectorRow for the stored month, passing visible as showPicker so the row shows
 * whether the picker is open.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable
import java.time.YearMonth

private class MonthSelectorRowRecompose(
    private val month: YearMonth,
    private val visible: Boolean,
    private val onClick: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        MonthSelectorRow(
            monthShown = month,
            showPicker = visible,
            onClick = onClick
        )
    }
}
