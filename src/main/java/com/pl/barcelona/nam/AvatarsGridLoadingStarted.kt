package com.pl.barcelona.nam

internal class AvatarsGridLoadingStarted(
    private val viewModel: AvatarsGridNamViewModel,
) : (AvatarsGridScreenState) -> AvatarsGridScreenState {
    /**
     * Ignores the incoming state and restarts from initialState, dropping avatars and error.
     */
    override fun invoke(state: AvatarsGridScreenState): AvatarsGridScreenState =
        viewModel.initialState.copy(
            isLoading = true,
            error = null,
            avatars = emptyList(),
        )
}
