/*
 * Text length modes, which appear in serialized form only as "resize" or "truncate".
 */
package com.torsano.domain.entities.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class TextLengthModeType {
    @SerialName(
        "resize",
    )
    RESIZE,
    @SerialName(
        "truncate",
    )
    TRUNCATE
}
