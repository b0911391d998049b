/*
 * Holds one mailing app and its callback, so calling it with no arguments passes that app on.
 */
package com.pl.barcelona.onboarding.components

import com.pl.barcelona.onboarding.MailingApp

class MailingRowClickAction(
    private val onOpenMailingAppClicked: (MailingApp) -> Unit,
    private val app: MailingApp,
) : Function0<Unit> {
    override operator fun invoke() = onOpenMailingAppClicked(app)
}
