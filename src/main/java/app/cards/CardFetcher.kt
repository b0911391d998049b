package app.cards

import api.response2.getOrThrow
import com.torsano.domain.usecases.attributes.StorytellerUserAttributes
import com.torsano.remote.dtos.card.CardCollectionDto
import com.uber.rxdogtag.p_2
import storyteller.prefs.StorytellerDependencies

internal class CardFetcher(
        private val cardApiService: CardApiService,
        private val userAttributes: StorytellerUserAttributes,
        private val userService: StorytellerDependencies
) {
    /**
     * Reads the current external id and custom attributes on every call, so each request carries
     * the values current at that moment.
     */
    suspend fun fetchCardResponse(cardCollectionId: String): CardCollectionDto? {
        val userId = userService.currentExternalId()
        val attributes = p_2.b(userAttributes.getCustomAttributes())
        return cardApiService.fetchCardCollection(cardCollectionId, attributes, userId).getOrThrow(null)
    }
}
