package com.pl.barcelona.onboarding

/**
 * After the logout the flow ends, so every invocation yields FinishOnboarding.
 */
internal object LogOutEffect : () -> NativeSsoFlowSideEffects {
    override fun invoke() = NativeSsoFlowSideEffects.FinishOnboarding
}
