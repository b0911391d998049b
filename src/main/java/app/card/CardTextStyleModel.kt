/*
 * Holds one text style in which size, line height, case and letter spacing are always set, while
 * font, alignment and color may be null.
 */
package app.card

import com.torsano.domain.entities.card.TextAlignmentType
import com.torsano.domain.entities.card.TextCaseType

data class CardTextStyleModel(
    val font: String?,
    val textSize: Int,
    val lineHeight: Int,
    val textCase: TextCaseType,
    val letterSpacing: Int,
    val textAlignment: TextAlignmentType?,
    val textColor: String?,
)
