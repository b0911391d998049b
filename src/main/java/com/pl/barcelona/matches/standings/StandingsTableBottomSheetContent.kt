/*
 * Holds the modifier, standings data, legend annotations and dismiss callback, and invoking it
 * renders StandingsTableBottomSheet with them in that order.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pl.barcelona.matches.data.AnnotationType
import football.standings.StandingsViewData

class StandingsTableBottomSheetContent(
    private val modifier: Modifier,
    private val data: StandingsViewData,
    private val legendData: List<AnnotationType>,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke(): Unit = StandingsTableBottomSheet(
        modifier,
        data,
        legendData,
        onDismiss
    )
}
