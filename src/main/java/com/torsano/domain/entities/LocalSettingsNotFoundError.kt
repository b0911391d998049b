/*
 * Settings lookup error with a fixed message and an optional wrapped cause.
 */
package com.torsano.domain.entities

data class LocalSettingsNotFoundError(
    override val cause: Exception? = null
) : StorytellerError("Unable to get settings. No local settings found", null, null)
