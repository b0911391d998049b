/*
 * Fetches one card collection DTO through CardApiService, sending the current external user id and
 * the custom user attributes, converted to a map, with the request.
 */
package app.cards

import api.response2.getOrThrow
import com.torsano.domain.usecases.attributes.StorytellerUserAttributes
import com.torsano.remote.dtos.card.CardCollectionDto
import storyteller.prefs.StorytellerDependencies

internal class CardFetcher(
        private val cardApiService: CardApiService,
        private val userAttributes: StorytellerUserAttributes,
        private val userService: StorytellerDependencies
) {
    /**
     * The user id and attributes are read again on every call, so each request carries their
     * current values; the API result is then unwrapped by getOrThrow with a null argument.
     */
    suspend fun fetchCardResponse(cardCollectionId: String): CardCollectionDto? {
        val userId = userService.currentExternalId()
        val attributes = userAttributes.getCustomAttributes().toMap()
        return cardApiService.fetchCardCollection(cardCollectionId, attributes, userId).getOrThrow(null)
    }
}
