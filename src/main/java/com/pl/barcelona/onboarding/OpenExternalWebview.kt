/*
 * Onboarding action holding a url string for an external webview.
 */
package com.pl.barcelona.onboarding

data class OpenExternalWebview(val url: String) : OnboardingAction()
