package com.pl.barcelona.onboarding.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs SignInButton when its recompose scope is invalidated
internal class SignInButtonRestart(
    private val icon: Int,
    private val text: String,
    private val onClick: () -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, scopeChanged: Int) {
        // Replays the captured icon, text and onClick; or 1 forces the body to run instead of
        // skipping.
        OnboardingComponents.SignInButton(icon, text, onClick, composer, updateChangedFlags(changed or 1))
    }
}
