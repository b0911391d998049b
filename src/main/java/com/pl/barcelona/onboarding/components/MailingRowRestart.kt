/*
 * Holds a mailing apps state and a click callback for a later MailingRow call.
 */
package com.pl.barcelona.onboarding.components

import androidx.compose.runtime.Composable
import com.pl.barcelona.onboarding.MailAppsState
import com.pl.barcelona.onboarding.MailingApp

// Re-runs MailingRow with the captured state and callback
internal class MailingRowRestart(
    private val mailAppsState: MailAppsState,
    private val onOpenMailingAppClicked: (MailingApp) -> Unit,
    private val changed: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only the state and the callback are passed on; the stored changed value is not
        // forwarded.
        MailingRow(mailAppsState, onOpenMailingAppClicked)
    }
}
