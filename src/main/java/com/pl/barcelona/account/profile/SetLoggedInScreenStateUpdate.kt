/*
 * Starting from the model's current state, marks the user logged in, enables the bracket dialog
 * and clears any stored bracket data.
 */
package com.pl.barcelona.account.profile

internal class SetLoggedInScreenStateUpdate(val model: ProfileViewModel) :
    (ProfileScreenState) -> ProfileScreenState {
    override fun invoke(state: ProfileScreenState): ProfileScreenState {
        return model.currentScreenState.copy(
            isLoggedIn = true,
            bracketDialogEnabled = true,
            bracket = null
        )
    }


}
