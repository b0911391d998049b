/*
 * Returns a StoriesViewModel from the view model's app component on each call. The cast throws
 * unless that component is a ScopeComponent.
 */
package com.torsano.ui.onboarding

import di.ScopeComponent
import app.interactions.StoriesViewModel
import viewmodel.OnboardingViewModel

internal class ExtraServiceProvider(private val viewModel: OnboardingViewModel) {

    operator fun invoke(): StoriesViewModel {
        return (viewModel.appComponent as ScopeComponent).onboardingProvider.get()
    }
}
