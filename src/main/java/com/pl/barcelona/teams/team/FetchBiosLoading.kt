/*
 * Reducer that only sets isLoading and leaves any existing error in place.
 */
package com.pl.barcelona.teams.team

object FetchBiosLoading: (PlayersScreenState) -> PlayersScreenState {
    override fun invoke(state: PlayersScreenState): PlayersScreenState =
            state.copy(isLoading = true)
}
