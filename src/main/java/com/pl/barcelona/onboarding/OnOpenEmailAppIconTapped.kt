/*
 * Onboarding event that carries the MailingApp chosen from an open-email icon.
 */
package com.pl.barcelona.onboarding

data class OnOpenEmailAppIconTapped(val mailingApp: MailingApp) : OnboardingEvent()
