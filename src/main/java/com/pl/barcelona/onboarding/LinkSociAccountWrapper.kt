package com.pl.barcelona.onboarding

import analytics.NativeSsoAnalytics
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class LinkSociAccountWrapper(
    private val companion: NativeSsoFlowComponentsCompanion,
    private val title: String,
    private val buttonText: String,
    private val buttonEnabled: Boolean,
    private val sociClau: String,
    private val sociPin: String,
    private val isLoading: Boolean,
    private val onForgotPin: () -> Unit,
    private val analytics: NativeSsoAnalytics,
    private val onSociDataUpdated: (String, String) -> Unit,
    private val onValidSociDataIntroduced: (String, String) -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    /**
     * Runs LinkSociAccount again with the captured arguments. The incoming Int is ignored, only
     * the first flag set gets its lowest bit set, and changed1 passes through as given.
     */
    override fun invoke(composer: Composer, p2: Int) {
        companion.LinkSociAccount(title, buttonText, buttonEnabled, sociClau, sociPin, isLoading, onForgotPin, analytics, onSociDataUpdated, onValidSociDataIntroduced, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), default)
    }
}
