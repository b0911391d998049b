/*
 * Onboarding action for a failed OTP step, noting whether it happened during registration.
 */
package com.pl.barcelona.onboarding

data class OtpError(val isRegister: Boolean, val message: String) : OnboardingAction() {
  override fun toString(): String = "TrackOtpError(isRegister=$isRegister, message=$message)"
}
