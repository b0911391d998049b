package com.pl.barcelona.teams.team

import kotlinx.coroutines.CoroutineScope

/**
 * Starts the player, bio and honours requests of the view model.
 */
internal class FetchDataBlock(private val viewModel: PlayerDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchData()
}
