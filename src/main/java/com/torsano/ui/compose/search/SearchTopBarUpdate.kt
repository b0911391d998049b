package com.torsano.ui.compose.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.domain.entities.theme.builders.UiTheme
import app.search.SearchViewModel
import app.event.SearchUiState
import app.event.UiEvent

/**
 * Recomposes the top app bar for the search page with the captured arguments.
 *
 * @param modifier the modifier applied to the top bar
 * @param theme the current theme configuration
 * @param viewModel the view model for the search page
 * @param state the current search UI state
 * @param onAction the callback for UI events
 */
internal class SearchTopBarUpdate(
    private val modifier: Modifier,
    private val theme: UiTheme.Theme,
    private val viewModel: SearchViewModel,
    private val state: SearchUiState,
    private val onAction: (UiEvent) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are captured at construction, so a new state or theme needs a new instance to
        // reach SearchTopBar.
        SearchTopBar(modifier, theme,viewModel, state, onAction)
    }

}
