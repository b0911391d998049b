package cards2

import app.card.CardCollectionModel
import app.card.CardCollectionOrderingMode
import app.card.CardInteractionStatus
import app.card.CardModel
import app.cards.CardCollectionMapper
import facebook.FacebookSdkHelper

class CardFeedMapper(
    private val cardRepository: CardCollectionMapper,
    private val settingsProvider: FacebookSdkHelper,
) {
    suspend fun fetchCards(id: String): CardCollectionModel? {
        val collection = cardRepository.loadCardCollection(id) ?: return null
        // Each card is rebuilt so its interaction status comes from the cache storage sets, looked
        // up by card id, rather than from the loaded collection.
        val cards =
            collection.cards.map { card ->
                card.run {
                    CardModel(
                        id = card.id,
                        title = card.title,
                        subtitle = card.subtitle,
                        imageUrl = card.background,
                        aspectRatio = card.aspectRatio,
                        textOverContent = card.textOverContent,
                        action = card.action,
                        buttonText = card.buttonText,
                        interactionStatus =
                            CardInteractionStatus(
                                viewed =
                                    cardRepository.cacheHolder.storage.getActivateSet().contains(card.id),
                                tapped =
                                    cardRepository.cacheHolder.storage.getInactiveSet().contains(card.id),
                            ),
                        isPinned = card.isPinned,
                        isLive = card.isLive,
                    )
                }
            }
        val collectionWithCards = collection.withCards(cards)
        // sortedWith is stable, so cards that compare equal keep the order they had in the
        // collection.
        val sortedCards =
            when (collectionWithCards.orderingMode) {
                // false sorts before true, so cards not yet viewed come first.
                CardCollectionOrderingMode.ByPriorityAndViewed ->
                    collectionWithCards.cards.sortedWith { first, second ->
                        first.interactionStatus.viewed.compareTo(second.interactionStatus.viewed)
                    }

                // The arguments are swapped, so pinned cards (true) come before unpinned ones.
                CardCollectionOrderingMode.ByViewedAndPriority ->
                    collectionWithCards.cards.sortedWith { first, second ->
                        second.isPinned.compareTo(first.isPinned)
                    }

                // The arguments are swapped, so live cards come before the rest.
                CardCollectionOrderingMode.ByAddition ->
                    collectionWithCards.cards.sortedWith { first, second ->
                        second.isLive.compareTo(first.isLive)
                    }
            }
        return collectionWithCards.withCards(sortedCards)
    }
}
