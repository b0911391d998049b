package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/**
 * A composable for the Liga tab.
 *
 * This function displays standings data from the LigaTabViewModel and handles user actions
 * such as retrying the data fetching.
 *
 * @param viewModel The view model that provides the standings data and handles user actions.
 */
@Composable
internal fun LigaTab(viewModel: LigaTabViewModel) {
    /**
     * The state of the Liga tab.
     */
    val state by viewModel.screenState.collectAsState()

    /**
     * The content of the Liga tab.
     * This is a Composable that displays the standings data.
     * It is also responsible for handling user actions such as retrying the data fetching.
     */
    LigaTabContent(state = state, setAction = viewModel::setAction)
}
