/*
 * When invoked, wraps the stored Activity in an OnCtaClicked item and passes it to the supplied
 * action.
 */
package com.pl.barcelona.store.membership

import android.app.Activity

class MembershipContentOnCtaClicked(
    private val action: (AbstractMembershipItem) -> Unit,
    private val context: Activity
) : () -> Unit {
    override fun invoke() {
        action(
            OnCtaClicked(context)
        )
    }
}
