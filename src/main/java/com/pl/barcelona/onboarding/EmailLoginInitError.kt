/*
 * Onboarding action holding an email-login-init error message, printed with a Track prefix.
 */
package com.pl.barcelona.onboarding

data class EmailLoginInitError(val message: String) : OnboardingAction() {
  override fun toString(): String = "TrackEmailLoginInitError(message=$message)"
}
