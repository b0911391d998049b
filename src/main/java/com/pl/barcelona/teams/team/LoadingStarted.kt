/*
 * Reducer that sets the loading flag and clears any earlier error before a new load starts.
 */
package com.pl.barcelona.teams.team

internal object LoadingStarted : (PlayerDetailScreenState) -> PlayerDetailScreenState {
    override fun invoke(oldState: PlayerDetailScreenState): PlayerDetailScreenState =
        oldState.copy(
            isLoading = true,
            error = null)
}
