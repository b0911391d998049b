/*
 * Onboarding event pairing a key with a pin, both plain strings.
 */
package com.pl.barcelona.onboarding

data class OnValidSociDataGiven(val key: String, val pin: String) : OnboardingEvent()
