/*
 * Reducer that clears the loading flag and leaves every other field, including any error,
 * unchanged.
 */
package com.pl.barcelona.teams.team

internal object LoadingFinished : (PlayerDetailScreenState) -> PlayerDetailScreenState {
    override fun invoke(oldState: PlayerDetailScreenState): PlayerDetailScreenState =
        oldState.copy(
            isLoading = false
        )
}
