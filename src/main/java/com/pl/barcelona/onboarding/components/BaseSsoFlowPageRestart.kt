package com.pl.barcelona.onboarding.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs BaseSsoFlowPage when its recompose scope is invalidated
internal class BaseSsoFlowPageRestart(
    private val title: String,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, scopeChanged: Int) {
        // Or 1 sets the lowest flag bit so the body runs; scopeChanged is ignored in favour of the
        // stored flags.
        OnboardingComponents.BaseSsoFlowPage(title, content, composer, updateChangedFlags(changed or 1))
    }
}
