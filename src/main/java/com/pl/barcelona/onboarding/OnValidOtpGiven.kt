/*
 * Onboarding event carrying a single otp string as its only value.
 */
package com.pl.barcelona.onboarding

data class OnValidOtpGiven(val otp: String) : OnboardingEvent()
