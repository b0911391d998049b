package com.pl.barcelona.onboarding

/**
 * Ignores the argument; copies the view model's state with loading cleared, after the logout
 * ended either way.
 */
internal class LogOutScreenState(
    private val viewModel: NativeSsoFlowViewModel
) : (NativeSsoFlowState) -> NativeSsoFlowState {

    override fun invoke(screenState: NativeSsoFlowState) = viewModel.currentScreenState.copy(loading = false)
}
