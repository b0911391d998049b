package com.torsano.ui.onboarding

/** The player's onboarding as the story pager starts it on a large screen. */
internal class OnboardingActivityTablet : OnboardingActivity()
