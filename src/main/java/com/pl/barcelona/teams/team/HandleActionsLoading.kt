/*
 * Reducer that starts loading and clears any earlier error, unlike FetchBiosLoading.
 */
package com.pl.barcelona.teams.team

object HandleActionsLoading : (PlayersScreenState) -> PlayersScreenState {
    override fun invoke(state: PlayersScreenState): PlayersScreenState =
            state.copy(isLoading = true, error = null)
}
