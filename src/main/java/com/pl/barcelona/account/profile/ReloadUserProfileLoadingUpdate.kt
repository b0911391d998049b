/*
 * Reducer that marks loading and keeps every other field of the given state.
 */
package com.pl.barcelona.account.profile

internal object ReloadUserProfileLoadingUpdate : (ProfileScreenState) -> ProfileScreenState {

    override fun invoke(screenState: ProfileScreenState) =
        screenState.copy(isLoading = true)
}
