package com.pl.barcelona.account.profile

internal class HideAllBenefitsStateUpdate(private val model: ProfileViewModel) :
    (ProfileScreenState) -> ProfileScreenState {
    override fun invoke(state: ProfileScreenState): ProfileScreenState {
        // Built from the model's current state, not the argument; closes the benefit's info.
        return model.currentScreenState.copy(
            showBenefitInfo = false
        )

    }


}
