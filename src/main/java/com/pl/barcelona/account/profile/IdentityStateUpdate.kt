/*
 * Unlike the model-based updates, this copies the state it is passed and only collapses the full
 * benefits list.
 */
package com.pl.barcelona.account.profile

internal object IdentityStateUpdate : (ProfileScreenState) -> ProfileScreenState {
    override fun invoke(state: ProfileScreenState): ProfileScreenState {
        return state.copy(
            showAllBenefits = false
        )
    }
}
