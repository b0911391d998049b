/*
 * Onboarding action with register and email-login flags and an optional userId.
 */
package com.pl.barcelona.onboarding

data class TrackAuthSuccess(val isRegister: Boolean, val isEmailLogin: Boolean, val userId: String?) : OnboardingAction()
