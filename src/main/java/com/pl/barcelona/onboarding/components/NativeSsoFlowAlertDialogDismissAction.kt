/*
 * Function object that does nothing but forward each call to onDismissed.
 */
package com.pl.barcelona.onboarding.components

internal class NativeSsoFlowAlertDialogDismissAction(
    private val onDismissed: () -> Unit
) : () -> Unit {

    override fun invoke() = onDismissed()
}
