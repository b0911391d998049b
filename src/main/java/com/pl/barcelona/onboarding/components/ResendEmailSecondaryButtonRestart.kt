package com.pl.barcelona.onboarding.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs ResendEmailSecondaryButton when its recompose scope is invalidated
internal class ResendEmailSecondaryButtonRestart(
    private val progress: Float?,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, scopeChanged: Int) {
        // Replays the captured arguments and defaults mask, so omitted parameters fall back to
        // defaults again; or 1 forces the body to run, and scopeChanged is unused.
        OnboardingComponents.ResendEmailSecondaryButton(
            progress,
            enabled,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
