/*
 * Emits a status-bar effect carrying the view model's screen state when invoked.
 */
package com.pl.barcelona.account.profile

internal class LogOutStatusBarEffect(private val viewModel: ProfileViewModel) : () -> ProfileEffect {

    override fun invoke() = ProfileEffect.UpdateStatusBar(viewModel.currentScreenState)
}
