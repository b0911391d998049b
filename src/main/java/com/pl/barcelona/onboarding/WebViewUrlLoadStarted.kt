/*
 * Action that sets the login screen's loading flag to true.
 */
package com.pl.barcelona.onboarding

data class WebViewUrlLoadStarted(
    val url: String?
) : BracketData()
