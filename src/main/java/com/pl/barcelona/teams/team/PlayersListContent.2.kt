package com.pl.barcelona.teams.team

import androidx.compose.runtime.Composable

/**
 * Keeps the screen's entry point in one place; it only passes the viewModel on.
 */
@Composable
fun PlayersListContent(viewModel: PlayersListViewModel) = PlayersListScreen(viewModel)
