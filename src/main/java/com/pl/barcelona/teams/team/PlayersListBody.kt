/*
 * Renders the screen body as a full-size LazyColumn with 16 dp horizontal padding. Item generation
 * is delegated to PlayersListContent with the same state holder and view model, so the rows
 * reflect state.value when the list content is built.
 */
package com.pl.barcelona.teams.team

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PlayersListBody(
    private val state: State<PlayersScreenState>,
    private val viewModel: PlayersListViewModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            content = PlayersListContent(state, viewModel),
        )
    }
}
