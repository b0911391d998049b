/*
 * Action whose URL the login view model checks for an auth code.
 */
package com.pl.barcelona.onboarding

data class WebViewUrlLoaded(
    val url: String?
) : BracketData()
