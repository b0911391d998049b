package com.pl.barcelona.onboarding.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.pl.barcelona.onboarding.MailAppsState
import com.pl.barcelona.onboarding.MailingApp

// Re-runs MailingRow when its recompose scope is invalidated
internal class MailingRowRestart(
    private val mailAppsState: MailAppsState,
    private val onOpenMailingAppClicked: (MailingApp) -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, scopeChanged: Int) {
        // Same call as MailingRowEarlyRestart; the stored flags with the force bit set replace
        // scopeChanged, which is never read.
        OnboardingComponents.MailingRow(mailAppsState, onOpenMailingAppClicked, composer, updateChangedFlags(changed or 1))
    }
}
