/*
 * Maps incoming view events to onboarding results. A ConditionalEvent posts OnboardingSkipped to
 * the view model's events, and every other event is ignored.
 */
package com.torsano.ui.onboarding

import events.ConditionalEvent
import events.ViewEvent
import viewmodel.OnboardingSkipped
import viewmodel.OnboardingViewModel

internal class StateCollector(private val viewModel: OnboardingViewModel) {

    suspend fun collect(result: ViewEvent) {
        when (result) {
            is ConditionalEvent -> handleLoadData()
            else -> Unit
        }
    }

    private suspend fun handleLoadData() {
        // postValue hands the value over to the main thread, so this can run on any dispatcher.
        // The activity's observer then finishes with the exit-down animation.
        viewModel.events.postValue(OnboardingSkipped)
    }
}
