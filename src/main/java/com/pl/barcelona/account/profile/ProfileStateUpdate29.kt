/*
 * Starting from the model's current state rather than the argument, marks the user logged out and
 * sets returnToBenefits to true.
 */
package com.pl.barcelona.account.profile

internal class ProfileStateUpdate29(val model: ProfileViewModel) :
    (ProfileScreenState) -> ProfileScreenState {
    override fun invoke(state: ProfileScreenState): ProfileScreenState {
        return model.currentScreenState.copy(
            isLoggedIn = false,
            returnToBenefits = true
        )
    }

}
