/*
 * Forwards each loaded URL to the view model as a WebViewUrlLoaded action.
 */
package com.pl.barcelona.onboarding

class GoogleWebLoginUrlLoaded(private val viewModel: GoogleWebLoginViewModel) : (String) -> Unit {
  override fun invoke(url: String) {
    viewModel.setAction(WebViewUrlLoaded(url))
  }
}
