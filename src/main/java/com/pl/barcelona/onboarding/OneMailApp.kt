/*
 * Mail-apps state for exactly one app, exposed as a one-element apps list.
 */
package com.pl.barcelona.onboarding

data class OneMailApp(val mailingApp: MailingApp) : MailAppsState() {
  override val apps = listOf(mailingApp)

  override fun toString(): String = "One(mailingApp=$mailingApp)"
}
