/*
 * Card aspect ratios, each encoded and decoded by kotlinx.serialization under its width:height
 * SerialName, so TALL travels as "9:16"; only these six strings map to a value.
 */
package com.torsano.domain.entities.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class CardAspectRatioType {
    @SerialName(
        "1:1",
    )
    SQUARE,
    @SerialName(
        "2:3",
    )
    PORTRAIT,
    @SerialName(
        "4:5",
    )
    FOUR_BY_FIVE,
    @SerialName(
        "9:16",
    )
    TALL,
    @SerialName(
        "16:9",
    )
    LANDSCAPE,
    @SerialName(
        "4:1",
    )
    WIDE
}
