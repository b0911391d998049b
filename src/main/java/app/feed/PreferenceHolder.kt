/*
 * Holds a PreferenceService in a public property and has no logic of its own.
 */
package app.feed

import storyteller.prefs.PreferenceService

class PreferenceHolder(
    val preferenceService: PreferenceService
)
