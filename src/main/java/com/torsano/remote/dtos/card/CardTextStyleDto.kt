package com.torsano.remote.dtos.card

import com.torsano.domain.entities.card.TextAlignmentType
import com.torsano.domain.entities.card.TextCaseType
import kotlinx.serialization.Serializable

/** Text style of a card's heading, sub-heading or button; unset fields take the card defaults. */
@Serializable
data class CardTextStyleDto(
    val font: String? = null,
    val textSize: Int? = null,
    val lineHeight: Int? = null,
    val textCase: TextCaseType? = null,
    val letterSpacing: Int? = null,
    val textAlignment: TextAlignmentType? = null,
    val textColor: String? = null,
)
