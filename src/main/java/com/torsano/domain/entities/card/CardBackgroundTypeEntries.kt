/*
 * Card background kinds, serialized by the lowercase strings "image", "video" and "none" rather
 * than by the constant names.
 */
package com.torsano.domain.entities.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class CardBackgroundType {
    @SerialName(
        "image",
    )
    IMAGE,
    @SerialName(
        "video",
    )
    VIDEO,
    @SerialName(
        "none",
    )
    NONE
}
