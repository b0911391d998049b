/*
 * Runs as a coroutine body that loads bios for the tag expression, groups them by position through
 * the view model, and passes either a success or a failure reducer to setScreenState.
 */
package com.pl.barcelona.teams.team

import com.drametor.entities.ContentList
import com.drametor.entities.content.bio.BioItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.reactive.awaitSingle

class FetchBiosCoroutine(private val viewModel: PlayersListViewModel, private val tagExpression: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // awaitSingle suspends until the publisher emits, and throws if it fails or emits
            // nothing, so such cases land in the catch.
            val biosList: ContentList<BioItem> = viewModel.biosRepository.getBios(0, 50, null, null, tagExpression).awaitSingle()
            val biosWithPositions = viewModel.groupPlayersByPosition(biosList)
            viewModel.setScreenState(FetchBiosSuccess(biosWithPositions))
        } catch (exception: Exception) {
            viewModel.setScreenState(FetchBiosFailure(exception))
        }
    }
}
