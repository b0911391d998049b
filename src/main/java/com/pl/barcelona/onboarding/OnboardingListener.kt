package com.pl.barcelona.onboarding

/** Told by the sign-up page (LoginRegisterDialog) that the onboarding is over. */
fun interface OnboardingListener {
    fun completeOnboarding()
}
