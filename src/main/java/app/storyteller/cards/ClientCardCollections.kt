/*
 * Holds one fixed sample card collection, built once in the companion. It combines two categories
 * with a single sample card under static ordering.
 */
package app.storyteller.cards

import cards.CardCollectionUiModel
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.card.CardOrderingMode
import kotlinx.collections.immutable.persistentListOf

/**
 * Sample card collections.
 */
abstract class ClientCardCollections {

    companion object {
        /**
         * categoryIds and categories each hold two entries, listed in the same order.
         */
        val clientCardCollection = CardCollectionUiModel(
            id = "client-card-collection",
            title = "Client Cards Collection",
            categoryIds = persistentListOf("entertainment", "music"),
            categories = persistentListOf(
                StorytellerCategory("Entertainment"),
                StorytellerCategory("Music"),
            ),
            cards = persistentListOf(
                CardSamples.storytellerCard,
            ),
            orderingMode = CardOrderingMode.STATIC,
        )
    }
}
