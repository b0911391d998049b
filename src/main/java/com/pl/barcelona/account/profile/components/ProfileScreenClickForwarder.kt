/*
 * Exposes an onClick callback as a function object: invoking it calls performClick, which runs
 * onClick.
 */
package com.pl.barcelona.account.profile.components

internal class ProfileScreenClickForwarder(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        performClick()
    }

    internal fun performClick() {
        onClick()
    }
}
