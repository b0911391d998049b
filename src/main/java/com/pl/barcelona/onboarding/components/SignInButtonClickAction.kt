/*
 * Turns a stored callback into a no-argument function that just calls it.
 */
package com.pl.barcelona.onboarding.components

internal class SignInButtonClickAction(
    private val onClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() = onClick()
}
