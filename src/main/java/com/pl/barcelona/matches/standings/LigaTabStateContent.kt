/*
 * Composing an instance renders LigaTabContent with the holder's current value and the view
 * model's setAction.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class LigaTabStateContent(
    private val viewModel: LigaTabViewModel,
    private val stateDelegate: State<LigaTabState>,
) {

    @Composable
    operator fun invoke(): Unit = LigaTabContent(
        state = stateDelegate.value,
        setAction = viewModel::setAction,
    )
}
