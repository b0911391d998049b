/*
 * Turns a click into ProfileAction.OnDeleteAccountPressed passed to setAction; invoke simply
 * delegates to performClick, so both paths send the same action.
 */
package com.pl.barcelona.account.profile.components

import com.pl.barcelona.account.profile.ProfileAction

internal class DeleteAccountClickForwarder(
    private val setAction: (ProfileAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        performClick()
    }

    internal fun performClick() {
        setAction(ProfileAction.OnDeleteAccountPressed)
    }
}
