package com.torsano.domain.entities.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Horizontal alignment of a card's text, as the JSON names it. */
@Serializable
enum class TextAlignmentType {
    @SerialName("start")
    START,

    @SerialName("center")
    CENTER,

    @SerialName("end")
    END,
}
