/*
 * Same shape as PreferenceHolder: one public PreferenceService property and nothing else.
 */
package app.feed

import storyteller.prefs.PreferenceService

class PreferenceHolderAlt(
    val preferenceService: PreferenceService
)
