package com.pl.barcelona.nam

internal class AvatarsGridLoadingStarted(
    private val viewModel: AvatarsGridNamViewModel,
) : (AvatarsGridScreenState) -> AvatarsGridScreenState {
    /**
     * Ignores the incoming state and restarts from the initial state, dropping avatars and error.
     */
    override fun invoke(state: AvatarsGridScreenState): AvatarsGridScreenState =
        viewModel.createInitialScreenState().copy(
            isLoading = true,
            error = null,
            avatars = emptyList(),
        )
}
