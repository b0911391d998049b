package com.pl.barcelona.account.profile

internal class HideAllBenefitsStateUpdate(private val model: ProfileViewModel) :
    (ProfileScreenState) -> ProfileScreenState {
    override fun invoke(state: ProfileScreenState): ProfileScreenState {
        // Built from the model's current state, not the argument, and also marks logged out.
        return model.currentScreenState.copy(
            isLoggedIn = false,
            showBenefitsDialog = false
        )

    }


}
