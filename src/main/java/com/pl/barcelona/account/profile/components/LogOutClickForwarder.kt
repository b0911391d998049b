/*
 * Turns a click into ProfileAction.OnLogOutPressed passed to setAction, with invoke delegating to
 * performClick.
 */
package com.pl.barcelona.account.profile.components

import com.pl.barcelona.account.profile.ProfileAction

internal class LogOutClickForwarder(
    private val setAction: (ProfileAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        performClick()
    }

    internal fun performClick() {
        setAction(ProfileAction.OnLogOutPressed)
    }
}
