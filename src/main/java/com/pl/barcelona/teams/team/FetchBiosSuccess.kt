/*
 * Reducer that builds a new state from the grouped players rather than copying the old one, and
 * turns loading off.
 */
package com.pl.barcelona.teams.team

import api.response.ExceptionError
import com.drametor.entities.content.bio.BioItem

class FetchBiosSuccess(private val players: Map<String, List<BioItem>>) :
        (PlayersScreenState) -> PlayersScreenState {
    override fun invoke(state: PlayersScreenState): PlayersScreenState {

        // An empty grouping counts as a failure: the error is set while the empty map is still
        // stored.
        val exception = if (players.isEmpty()) ExceptionError(Throwable()) else null

        return PlayersScreenState(
                isLoading = false,
                error = exception,
                players = players)
    }
}
