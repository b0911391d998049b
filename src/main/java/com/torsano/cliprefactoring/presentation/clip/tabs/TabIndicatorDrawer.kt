/*
 * Composable function object that draws the tab indicator from the current tab positions, the
 * pager state, the color and two Dp offsets held in mutable state.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.clip.viewmodel2.drawTabIndicator
import androidx.compose.ui.unit.Dp

class TabIndicatorDrawer internal constructor(
    private val color: Long,
    private val pagerState: PagerState,
    private val selectedIndex: Int,
    private val startOffsetState: MutableState<Dp>,
    private val endOffsetState: MutableState<Dp>
) : @Composable (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        // Both offsets are read inside the composable, so a change to either one recomposes this
        // call. Only each offset's raw float value is passed on.
        val startOffset = startOffsetState.value.value
        val endOffset = endOffsetState.value.value
        drawTabIndicator(color
            , startOffset
            , endOffset
            , tabPositions
            , pagerState)
    }
}
