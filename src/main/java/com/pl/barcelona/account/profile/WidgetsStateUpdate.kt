/*
 * Replaces benefitsWidgets with the given list on a copy of the model's current state. The
 * passed-in state is ignored and every other field is kept.
 */
package com.pl.barcelona.account.profile

import com.pl.barcelona.nam_data.widgets.BenefitWidgetData

internal class WidgetsStateUpdate(val model: ProfileViewModel, val widgetWrappers: List<BenefitWidgetData>) :
    (ProfileScreenState) -> ProfileScreenState {
    override fun invoke(state: ProfileScreenState): ProfileScreenState {
        return model.currentScreenState.copy(
            benefitsWidgets = widgetWrappers
        )
    }
}
