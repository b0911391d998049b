/*
 * Sets how a card is laid out and styled, combining integer spacing values with separate text
 * styles for heading and subheading. Corner radius and button style may be null, so readers must
 * handle their absence.
 */
package app.card

import com.torsano.domain.entities.card.TextAlignmentType
import com.torsano.domain.entities.card.TextLengthModeType as TextLengthMode

data class CardStyleModel(
    val textLengthMode: TextLengthMode,
    val textAlignment: TextAlignmentType,
    val padding: Int,
    val marginHorizontal: Int,
    val cornerRadius: Int?,
    val heading: CardTextStyleModel,
    val subHeading: CardTextStyleModel,
    val button: CardButtonStyleModel?,
)
