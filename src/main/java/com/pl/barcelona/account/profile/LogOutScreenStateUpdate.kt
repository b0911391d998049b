/*
 * After log-out, copies the view model's current state with loading stopped and profile data
 * cleared.
 */
package com.pl.barcelona.account.profile

internal class LogOutScreenStateUpdate(
    private val viewModel: ProfileViewModel
) : (ProfileScreenState) -> ProfileScreenState {

    override fun invoke(screenState: ProfileScreenState) = viewModel.currentScreenState.copy(
        isLoading = false,
        profileData = null
    )
}
