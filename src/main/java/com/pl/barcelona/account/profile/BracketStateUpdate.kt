/*
 * Builds a logged-out state from the model's current state, not from the argument, and stores the
 * bracket data. It also empties benefitWidgetsList.
 */
package com.pl.barcelona.account.profile

import api.response.BracketData

internal class BracketStateUpdate(val model: ProfileViewModel, private val bracket: BracketData) :
    (ProfileScreenState) -> ProfileScreenState {
    override fun invoke(state: ProfileScreenState): ProfileScreenState {
        return model.currentScreenState.copy(
            isLoggedIn = false,
            bracket = bracket,
            benefitWidgetsList = listOf()
        )
    }
}
