/*
 * Maps the remote card style DTOs to the card models and fills each missing field with a fixed
 * default. toCardStyle builds the card and its optional button, and hands each text style to
 * toTextStyle with the fallback sizes for that slot.
 */
package app.utils

import app.card.CardButtonStyleModel
import app.card.CardStyleModel
import app.card.CardTextStyleModel
import com.torsano.domain.entities.card.TextAlignmentType
import com.torsano.domain.entities.card.TextCaseType
import com.torsano.domain.entities.card.TextLengthModeType as TextLengthMode
import com.torsano.remote.dtos.card.CardStyleDto
import com.torsano.remote.dtos.card.CardTextStyleDto

fun CardStyleDto?.toCardStyle(): CardStyleModel {
    return if (this == null) {
        // A null DTO gets truncated text, start alignment, padding 12, margin 0, no corner radius
        // and no button, and its text styles fall back to 22/28 for the heading and 16/21 for the
        // sub-heading.
        CardStyleModel(
            textLengthMode = TextLengthMode.TRUNCATE,
            textAlignment = TextAlignmentType.START,
            padding = 12,
            marginHorizontal = 0,
            cornerRadius = null,
            heading = CardTextStyleDto().toTextStyle(defaultTextSize = 22, defaultLineHeight = 28),
            subHeading = CardTextStyleDto().toTextStyle(defaultTextSize = 16, defaultLineHeight = 21),
            button = null
        )
    } else {
        CardStyleModel(
            textLengthMode = this.textLengthMode ?: TextLengthMode.TRUNCATE,
            textAlignment = this.textAlignment ?: TextAlignmentType.START,
            padding = this.padding ?: 12,
            marginHorizontal = this.marginHorizontal ?: 0,
            cornerRadius = this.cornerRadius,
            heading = this.heading.toTextStyle(defaultTextSize = 22, defaultLineHeight = 28),
            subHeading = this.subHeading.toTextStyle(defaultTextSize = 16, defaultLineHeight = 21),
            button = this.button?.let {
                // A button model exists only when the DTO has one. Its title uses the
                // sub-heading's fallback sizes, and its colours, outline and radius pass through
                // unchanged, nulls included.
                CardButtonStyleModel(
                    title = it.title.toTextStyle(defaultTextSize = 16, defaultLineHeight = 21),
                    backgroundColor = it.backgroundColor,
                    outlineColor = it.outlineColor,
                    outlineWidth = it.outlineWidth,
                    cornerRadius = it.cornerRadius
                )
            }
        )
    }
}

/**
 * Size and line height fall back to the caller's values, case to DEFAULT and letter spacing to 0,
 * while colour, font and alignment stay null. For example, a DTO with only textSize 18 and
 * fallbacks 16/21 gives size 18 and line height 21.
 */
fun CardTextStyleDto?.toTextStyle(defaultTextSize: Int, defaultLineHeight: Int): CardTextStyleModel {
    return if (this == null) {
        CardTextStyleModel(
            textSize = defaultTextSize,
            lineHeight = defaultLineHeight,
            textCase = TextCaseType.DEFAULT,
            letterSpacing = 0,
            textColor = null,
            font = null,
            textAlignment = null
        )
    } else {
        CardTextStyleModel(
            textSize = this.textSize ?: defaultTextSize,
            lineHeight = this.lineHeight ?: defaultLineHeight,
            textCase = this.textCase ?: TextCaseType.DEFAULT,
            letterSpacing = this.letterSpacing ?: 0,
            textColor = this.textColor,
            font = this.font,
            textAlignment = this.textAlignment
        )
    }
}
