package com.pl.barcelona.onboarding

/**
 * The shared defaults object of the onboarding screens; it holds no settings of its own.
 */
class OnboardingDefaults
