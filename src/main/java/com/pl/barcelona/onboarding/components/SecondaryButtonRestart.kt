package com.pl.barcelona.onboarding.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs SecondaryButton when its recompose scope is invalidated
internal class SecondaryButtonRestart(
    private val text: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, scopeChanged: Int) {
        // Arguments and the defaults mask are replayed as captured; or 1 forces a run, and
        // scopeChanged is never read.
        OnboardingComponents.SecondaryButton(text, enabled, onClick, composer, updateChangedFlags(changed or 1), defaults)
    }
}
