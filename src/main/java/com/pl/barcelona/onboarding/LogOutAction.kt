/*
 * On run, sets the view model's logged-out screen state, then emits LogOutEffect.
 */
package com.pl.barcelona.onboarding

import io.reactivex.functions.Action

class LogOutAction(private val viewModel: NativeSsoFlowViewModel) : Action {
  override fun run() {
    viewModel.setScreenState(LogOutScreenState(viewModel))
    viewModel.setEffect(LogOutEffect)
  }
}
