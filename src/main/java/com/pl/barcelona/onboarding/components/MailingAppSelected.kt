/*
 * Wraps the mail app callback so that focus is cleared first and then the chosen app is handed on
 * unchanged.
 */
package com.pl.barcelona.onboarding.components

import androidx.compose.ui.focus.FocusManager
import com.pl.barcelona.onboarding.MailingApp

internal class MailingAppSelected(private val focusManager: FocusManager, private val onOpenMailingAppClicked: (MailingApp) -> Unit) : (MailingApp) -> Unit {
    override fun invoke(app: MailingApp) {
        focusManager.clearFocus()
        onOpenMailingAppClicked(app)
    }
}
