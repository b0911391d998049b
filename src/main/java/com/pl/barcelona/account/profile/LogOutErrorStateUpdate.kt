/*
 * Builds a reducer that records a log-out failure as the screen's error.
 */
package com.pl.barcelona.account.profile

import api.response.ExceptionError

internal class LogOutErrorStateUpdate(
    private val viewModel: ProfileViewModel,
    private val throwable: Throwable
) : (ProfileScreenState) -> ProfileScreenState {

    /**
     * Copies viewModel.currentScreenState, not the passed-in screenState.
     */
    override fun invoke(screenState: ProfileScreenState) = viewModel.currentScreenState.copy(
        error = ExceptionError(throwable)
    )
}
