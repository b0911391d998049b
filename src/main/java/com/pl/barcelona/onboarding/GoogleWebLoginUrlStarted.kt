/*
 * Forwards each URL whose load starts to the view model as a WebViewUrlLoadStarted action.
 */
package com.pl.barcelona.onboarding

class GoogleWebLoginUrlStarted(private val viewModel: GoogleWebLoginViewModel) : (String) -> Unit {
  override fun invoke(url: String) {
    viewModel.setAction(WebViewUrlLoadStarted(url))
  }
}
