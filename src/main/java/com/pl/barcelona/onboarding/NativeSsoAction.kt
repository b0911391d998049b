package com.pl.barcelona.onboarding

/**
 * The taps of the native SSO flow. CLAU_NUM and PIN_CODE name the soci key and PIN fields for
 * analytics.
 */
sealed class NativeSsoAction : OnboardingEvent() {
    object ForgotPasswordClicked : NativeSsoAction()
    object SkipClicked : NativeSsoAction()
    object GoogleSignInClicked : NativeSsoAction()
    object NextClicked : NativeSsoAction()
    object Next : NativeSsoAction()
    object PrivacyPolicyClicked : NativeSsoAction()
    object OpenEmailAppClicked : NativeSsoAction()
    object EmailSignInClicked : NativeSsoAction()
    object ResendEmailClicked : NativeSsoAction()
    object ContactSupportClicked : NativeSsoAction()
    object EditEmailClicked : NativeSsoAction()
    object CloseClicked : NativeSsoAction()
    object ErrorDismissed : NativeSsoAction()
    object CLAU_NUM : NativeSsoAction()
    object PIN_CODE : NativeSsoAction()
}
