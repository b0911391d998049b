/*
 * Serializable holder for a user's external ID, kept from code shrinking.
 */
package com.torsano.domain.entities

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class StorytellerUserInput(val externalId: String)
