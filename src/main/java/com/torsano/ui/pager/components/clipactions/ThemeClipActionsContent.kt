/*
 * Captures a theme and renders it with ClipActionsComposables.drawThemedChip on each invocation,
 * the same call ThemeBackgroundContent makes.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.runtime.Composable
import mimevo.ClipActionsComposables
import com.torsano.domain.entities.theme.builders.UiTheme

private class ThemeClipActionsContent(
    private val theme: UiTheme.Theme
) {
    @Composable
    operator fun invoke() {
        ClipActionsComposables.drawThemedChip(theme)
    }
}
