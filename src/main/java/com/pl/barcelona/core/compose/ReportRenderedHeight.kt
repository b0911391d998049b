/*
 * Reports the tallest of three measured layout heights, in dp, one time only. It does nothing
 * until all three nullable heights are set; then it calls the callback and sets the flag, so later
 * calls are skipped.
 */
package com.pl.barcelona.core.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal fun reportRenderedHeight(
    onRenderedHeight: (Dp) -> Unit,
    density: Density,
    heightComputed: MutableState<Boolean>,
    homeTeamLayoutHeight: MutableState<Int?>,
    awayTeamLayoutHeight: MutableState<Int?>,
    matchDetailsLayoutHeight: MutableState<Int?>
) {
    if(heightComputed.value.not() && homeTeamLayoutHeight.value != null && awayTeamLayoutHeight.value != null && matchDetailsLayoutHeight.value != null) {
        val homeTeamLayoutHeightValue = homeTeamLayoutHeight.value!!
        val awayTeamLayoutHeightValue = awayTeamLayoutHeight.value!!
        val matchDetailsLayoutHeightValue = matchDetailsLayoutHeight.value!!

        // For example, heights of 120, 150 and 90 px give 150 px, which becomes 75 dp at density
        // 2.0.
        val maxHeight = maxOf(
            homeTeamLayoutHeightValue,
            awayTeamLayoutHeightValue,
            matchDetailsLayoutHeightValue
        )
        // பிக்சல்கள் (px) மதிப்பை dp ஆக மாற்றவும்
        val maxHeightDp = with(density) { maxHeight.toDp() }

        onRenderedHeight(maxHeightDp)
        // The flag is set after the callback, so later height changes never cause a second report.
        heightComputed.value = true
    }
}
