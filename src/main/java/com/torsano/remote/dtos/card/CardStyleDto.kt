/*
 * Holds the style block of a card collection theme: padding, horizontal margin and corner radius,
 * text alignment and length mode, and CardTextStyleDto entries for the heading, the sub-heading
 * and the button title.
 */
package com.torsano.remote.dtos.card

import com.torsano.domain.entities.card.TextAlignmentType
import com.torsano.domain.entities.card.TextLengthModeType
import kotlinx.serialization.Serializable

/** Look of the cards of a collection; unset fields take the card defaults. */
@Serializable
data class CardStyleDto(
    val textLengthMode: TextLengthModeType? = null,
    val textAlignment: TextAlignmentType? = null,
    val padding: Int? = null,
    val marginHorizontal: Int? = null,
    val cornerRadius: Int? = null,
    val heading: CardTextStyleDto? = null,
    val subHeading: CardTextStyleDto? = null,
    val button: ButtonDto? = null,
) {
    /**
     * Colours are plain strings, and every field, including the title's text style, may be null.
     */
    @Serializable
    data class ButtonDto(
        val title: CardTextStyleDto? = null,
        val backgroundColor: String? = null,
        val outlineColor: String? = null,
        val outlineWidth: Int? = null,
        val cornerRadius: Int? = null,
    )
}
