/*
 * Composable lambda that holds a set of LinkSociAccount arguments and calls
 * companion.LinkSociAccount with them each time it is invoked.
 */
package com.pl.barcelona.onboarding

import analytics.NativeSsoAnalytics
import androidx.compose.runtime.Composable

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
) : @Composable () -> Unit {
    /**
     * Runs LinkSociAccount again with the captured arguments, with the forgot-PIN link shown and
     * blank fields marked.
     */
    @Composable
    override fun invoke() {
        // onSociDataUpdated is passed under the name onSociChanged, and allowEmpty is fixed to
        // false. The forgot-PIN action and the analytics object are forwarded unchanged.
        companion.LinkSociAccount(
            title = title,
            buttonText = buttonText,
            sociClau = sociClau,
            sociPin = sociPin,
            allowEmpty = false,
            onForgotPin = onForgotPin,
            analytics = analytics,
            onSociChanged = onSociDataUpdated,
            onValidSociDataIntroduced = onValidSociDataIntroduced,
        )
    }
}
