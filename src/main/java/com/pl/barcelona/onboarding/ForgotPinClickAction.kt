/*
 * Click callback that passes each click on to onForgotPin.
 */
package com.pl.barcelona.onboarding

internal class ForgotPinClickAction(private val onForgotPin: () -> Unit) : () -> Unit {
    override fun invoke() {
        onForgotPin()
    }
}
