/*
 * Onboarding event carrying first and last name strings as one value.
 */
package com.pl.barcelona.onboarding

data class OnValidUserDataGiven(val firstName: String, val lastName: String) : OnboardingEvent()
