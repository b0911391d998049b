/*
 * Serializable clip-sharing texts; defaultText is read and written under the "default" key.
 */
package com.torsano.domain.settings.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClipSharingInstructions(
    @SerialName("default")
    val defaultText: String = "",
    val email: String = ""
)
