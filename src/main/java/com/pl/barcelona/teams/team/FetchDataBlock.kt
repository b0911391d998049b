package com.pl.barcelona.teams.team

import kotlinx.coroutines.CoroutineScope

/**
 * The block that the player detail view model launches to load the player, bio and honours.
 */
class FetchDataBlock(private val viewModel: PlayerDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchData()
    }
}
