/*
 * Captures clip UI state, a modifier, a theme and a composable body, and passes all four in that
 * order to ActionChips when invoked.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import mimevo.ActionChips
import clipstate.ClipUIState
import com.torsano.domain.entities.theme.builders.UiTheme

private class ThemedContainer(
    private val data: ClipUIState,
    private val modifier: Modifier,
    private val theme: UiTheme.Theme,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        ActionChips(data, modifier, theme, content)
    }
}
