/*
 * Handles clicks on the show/hide mail clients button. It flips the shared showEmailApps flag,
 * notifies the caller and then clears focus.
 */
package com.pl.barcelona.onboarding.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class OpenMailingAppButtonClicked(private val onOpenMailingAppButtonClicked: () -> Unit, private val focusManager: FocusManager, private val showEmailApps: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // The flag is flipped before the callback runs, so it is already updated by then.
        showEmailApps.value = !showEmailApps.value
        onOpenMailingAppButtonClicked()
        focusManager.clearFocus()
    }
}
