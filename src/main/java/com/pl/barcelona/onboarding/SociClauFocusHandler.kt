/*
 * Focus listener that logs the CLAU_NUM analytics action when the clau input gains focus.
 */
package com.pl.barcelona.onboarding

import analytics.NativeSsoAnalytics
import androidx.compose.ui.focus.FocusState

internal class SociClauFocusHandler(
    private val analytics: NativeSsoAnalytics
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        // The listener also runs when focus is lost, and this check keeps those changes from being
        // logged.
        if (it.isFocused) {
            analytics.trackAction(NativeSsoAction.CLAU_NUM)
        }
    }
}
