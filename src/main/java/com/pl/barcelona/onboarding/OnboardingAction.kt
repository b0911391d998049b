package com.pl.barcelona.onboarding

/**
 * Actions of the onboarding flow that are tracked or open an outside screen.
 */
sealed class OnboardingAction
