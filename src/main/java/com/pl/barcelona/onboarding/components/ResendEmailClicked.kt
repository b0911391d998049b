/*
 * Forwards each invocation to the resend callback unchanged.
 */
package com.pl.barcelona.onboarding.components

internal class ResendEmailClicked(private val onResendEmailClicked: () -> Unit) : () -> Unit {
    override fun invoke() {
        onResendEmailClicked()
    }
}
