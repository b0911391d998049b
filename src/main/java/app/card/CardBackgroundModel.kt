/*
 * Holds a card's background kind with optional asset and playcard URLs, either of which may be
 * null.
 */
package app.card

import com.torsano.domain.entities.card.CardBackgroundType

data class CardBackgroundModel(
    val type: CardBackgroundType,
    val assetUrl: String?,
    val playcardUrl: String?,
)
