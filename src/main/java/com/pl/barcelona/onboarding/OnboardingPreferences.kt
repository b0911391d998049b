package com.pl.barcelona.onboarding

import android.content.SharedPreferences

/**
 * The "onboarding_preferences" file; it holds the onboarding_complete and salesforce_complete flags.
 */
class OnboardingPreferences(val preferences: SharedPreferences)
