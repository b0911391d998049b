/*
 * Loads a card collection by id, rebuilds each card with an interaction status read from the
 * repository's cached active and inactive id sets, and then returns the collection with its cards
 * reordered according to the collection's ordering mode. Returns null when no collection is loaded
 * for the id.
 */
package cards2

import app.card.CardCollectionModel
import com.torsano.domain.entities.card.CardOrdering as CardCollectionOrderingMode
import app.card.CardInteractionStatus
import app.card.CardModel
import app.cards.CardCollectionMapper

internal class CardFeedMapper(
    private val cardRepository: CardCollectionMapper,
) {
    suspend fun fetchCards(id: String): CardCollectionModel? {
        // A null from the repository ends the call right here, so no mapping or sorting happens.
        val collection = cardRepository.loadCardCollection(id) ?: return null
        val cards =
            collection.cards.map { card ->
                card.run {
                    CardModel(
                        id = card.id,
                        title = card.title,
                        subtitle = card.subtitle,
                        background = card.background,
                        aspectRatio = card.aspectRatio,
                        textOverContent = card.textOverContent,
                        action = card.action,
                        buttonText = card.buttonText,
                        interactionStatus =
                            CardInteractionStatus(
                                cardRepository.cacheHolder.storage.activeSet.contains(card.id),
                                cardRepository.cacheHolder.storage.inactiveSet.contains(card.id),
                            ),
                        isPinned = card.isPinned,
                        isLive = card.isLive,
                    )
                }
            }
        // The mapped cards are put into the collection first, so the sort below reads them
        // together with the collection's ordering mode.
        val collectionWithCards = collection.withCards(cards)
        val sortedCards =
            when (collectionWithCards.orderingMode) {
                // Booleans compare false before true, so cards not viewed come first. sortedWith
                // is stable, so cards with equal status keep their loaded order.
                CardCollectionOrderingMode.VIEWED ->
                    collectionWithCards.cards.sortedWith { first, second ->
                        first.interactionStatus.viewed.compareTo(second.interactionStatus.viewed)
                    }

                // false sorts before true, so cards not yet tapped come first.
                CardCollectionOrderingMode.TAPPED ->
                    collectionWithCards.cards.sortedWith { first, second ->
                        first.interactionStatus.tapped.compareTo(second.interactionStatus.tapped)
                    }

                // The operands are swapped, so live cards come before cards that are not live.
                CardCollectionOrderingMode.STATIC ->
                    collectionWithCards.cards.sortedWith { first, second ->
                        second.isLive.compareTo(first.isLive)
                    }
            }
        // The sorted list replaces the mapped cards, and the collection's other data is carried
        // over.
        return collectionWithCards.withCards(sortedCards)
    }
}
