/*
 * Holds a theme and modifier, and when invoked inside a composition, renders LiveChip's content
 * with them.
 */
package com.torsano.ui.pager.components.header.chips

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.domain.entities.theme.builders.UiTheme
import app.ui.liveChip.LiveChip

internal class LiveChipContent(
    private val theme: UiTheme.Theme,
    private val modifier: Modifier,
    private val changedFlags: Int
)  {
    @Composable
    operator fun invoke() {
        LiveChip.LiveChipContent(theme,modifier)
    }
}
