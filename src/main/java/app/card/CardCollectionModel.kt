/*
 * Groups cards under an id and name with optional category data, an ordering mode and one theme
 * shared by the collection.
 */
package app.card

import com.torsano.domain.entities.card.CardOrdering as CardOrderingMode

data class CardCollectionModel(
    val id: String,
    val name: String,
    val categories: List<String>?,
    val categoryDetails: List<Any>?,
    val cards: List<CardModel>,
    val orderingMode: CardOrderingMode,
    val theme: CardThemeModel,
) {
    /**
     * Returns a shallow copy with only the card list swapped, leaving this instance unchanged.
     */
    fun withCards(cards: List<CardModel>): CardCollectionModel = copy(cards = cards)
}
