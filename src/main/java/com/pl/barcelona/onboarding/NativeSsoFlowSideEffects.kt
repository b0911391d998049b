/*
 * A closed set of native SSO flow side effects. Objects stand for effects with no payload and data
 * classes for effects that carry one, so a when over the type can be exhaustive.
 */
package com.pl.barcelona.onboarding

import android.content.Intent
import api.response.ErrorState
import com.pl.barcelona.core.base.SsoStepMarker

/**
 * One-off results of the native SSO flow: pages to open, outside screens to start, failures to
 * report.
 */
sealed class NativeSsoFlowSideEffects : SsoStepMarker {
    /**
     * LogOutEffect returns this on every invocation.
     */
    object FinishOnboarding : NativeSsoFlowSideEffects()
    object OpenSignInInputEmail : NativeSsoFlowSideEffects()
    object OpenSignInInputOtp : NativeSsoFlowSideEffects()
    object OpenSignInInputExtraUserData : NativeSsoFlowSideEffects()
    object OpenSignInLinkSociAccount : NativeSsoFlowSideEffects()
    object OpenSignInGoogle : NativeSsoFlowSideEffects()
    object OpenSignInForgotPasswordWebPage : NativeSsoFlowSideEffects()
    object CtaClickSignInGoogle : NativeSsoFlowSideEffects()
    object CtaClickNext : NativeSsoFlowSideEffects()
    object CtaClickContactSupport : NativeSsoFlowSideEffects()
    object OnLoginSucceeded : NativeSsoFlowSideEffects()
    /**
     * Wraps an OnOpenEmailAppIconTapped value unchanged.
     */
    data class OpenEmailAppIconTapped(val action: OnOpenEmailAppIconTapped) : NativeSsoFlowSideEffects()
    data class OpenMailApp(val app: MailingApp) : NativeSsoFlowSideEffects()
    data class OpenPrivacyWebPage(val intent: Intent) : NativeSsoFlowSideEffects()
    /**
     * The message is a NativeSsoErrorMessage, whose only value is Undefined.
     */
    data class ShowErrorMessage(val message: NativeSsoErrorMessage) : NativeSsoFlowSideEffects()
    data class OnLoginInitFailed(val errorMessage: ErrorState) : NativeSsoFlowSideEffects()
    /**
     * Unlike the error in OnLoginInitFailed, errorMessage here may be null.
     */
    data class OnVerificationFailed(val data: String, val errorMessage: ErrorState?) : NativeSsoFlowSideEffects()
    data class OnRegistrationInitFailed(val data: Pair<Boolean, ErrorState?>) : NativeSsoFlowSideEffects()
}
