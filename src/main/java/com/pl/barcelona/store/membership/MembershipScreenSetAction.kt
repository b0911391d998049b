/*
 * Passes each membership item it receives to the view model's setAction without changing it.
 */
package com.pl.barcelona.store.membership

class MembershipScreenSetAction(private val viewModel: MembershipViewModel) :
    (AbstractMembershipItem) -> Unit {
    override fun invoke(actionManager: AbstractMembershipItem) {
        viewModel.setAction(actionManager)
    }
}
