package com.pl.barcelona.onboarding

/**
 * The mail apps found on the device. Sent as an event when found, then kept in the screen state.
 */
sealed class MailAppsState : OnboardingEvent() {
    abstract val apps: List<MailingApp>
}

object MailingAppsNone : MailAppsState() {
    override val apps: List<MailingApp> = emptyList()
}

data class MailingAppsFound(override val apps: List<MailingApp>) : MailAppsState()
