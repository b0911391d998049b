/*
 * Onboarding event carrying a single email string as its only value.
 */
package com.pl.barcelona.onboarding

data class OnValidEmailGiven(val email: String) : OnboardingEvent()
