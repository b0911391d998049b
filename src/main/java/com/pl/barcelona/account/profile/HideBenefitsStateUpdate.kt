package com.pl.barcelona.account.profile

internal class HideBenefitsStateUpdate(private val model: ProfileViewModel) :
    (ProfileScreenState) -> ProfileScreenState {
    override fun invoke(state: ProfileScreenState): ProfileScreenState {
        // Collapses the full benefits list, from the model's state.
        return model.currentScreenState.copy(
            showAllBenefits = false
        )

    }


}
