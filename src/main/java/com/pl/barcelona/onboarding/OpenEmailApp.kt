/*
 * Onboarding action that carries the MailingApp for an email app to open.
 */
package com.pl.barcelona.onboarding

data class OpenEmailApp(val mailingApp: MailingApp) : OnboardingAction()
