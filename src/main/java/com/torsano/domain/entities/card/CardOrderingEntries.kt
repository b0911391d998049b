/*
 * Card ordering choices, serialized as "static", "viewed" or "tapped" instead of the Kotlin
 * constant names.
 */
package com.torsano.domain.entities.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class CardOrdering {
    @SerialName(
        "static",
    )
    STATIC,
    @SerialName(
        "viewed",
    )
    VIEWED,
    @SerialName(
        "tapped",
    )
    TAPPED
}
