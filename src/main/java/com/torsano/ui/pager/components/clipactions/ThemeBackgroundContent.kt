/*
 * Holds a theme and, when invoked during composition, draws it through
 * ClipActionsComposables.drawThemedChip and does nothing else.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.runtime.Composable
import mimevo.ClipActionsComposables
import com.torsano.domain.entities.theme.builders.UiTheme

private class ThemeBackgroundContent(
    private val theme: UiTheme.Theme
) {
    @Composable
    operator fun invoke() {
        ClipActionsComposables.drawThemedChip(theme)
    }
}
