/*
 * Onboarding action carrying a personal-data error message, printed with a Track prefix.
 */
package com.pl.barcelona.onboarding

data class PersonalDataError(val message: String) : OnboardingAction() {
  override fun toString(): String = "TrackPersonalDataError(message=$message)"
}
