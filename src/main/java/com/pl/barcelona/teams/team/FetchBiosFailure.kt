/*
 * Reducer that stops loading and wraps the caught exception as the screen error, keeping every
 * other field of the state.
 */
package com.pl.barcelona.teams.team

import api.response.ExceptionError

class FetchBiosFailure(private val exception: Exception) : (PlayersScreenState) -> PlayersScreenState {
    override fun invoke(state: PlayersScreenState): PlayersScreenState =
            state.copy(isLoading = false, error = ExceptionError(exception))
}
