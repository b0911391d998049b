/*
 * When invoked, sets the view model's action back to NoMembership.instance.
 */
package com.pl.barcelona.store.membership

class MembershipScreenClearAction3(private val viewModel: MembershipViewModel): () -> Unit {
    override fun invoke() {
        viewModel.setAction(NoMembership.instance)
    }
}
