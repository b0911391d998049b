/*
 * Turns a fetched card collection DTO into a CardCollectionModel and replaces each missing field
 * with a fixed default, so the defaulted fields are never null. CardFetcher supplies the DTO, and
 * a null response makes the whole result null. Cards, their backgrounds and interaction status,
 * and the theme are each mapped inline with their own fallbacks.
 */
package app.cards

import app.card.CardBackgroundModel
import app.card.CardCollectionModel
import app.card.CardInteractionStatus
import app.card.CardModel
import app.card.CardThemeModel
import app.utils.toCardStyle
import com.torsano.domain.entities.card.CardAspectRatioType as AspectRatio
import com.torsano.domain.entities.card.CardBackgroundType
import com.torsano.domain.entities.card.CardOrdering as CardOrderingMode
import com.torsano.remote.dtos.card.CardBehaviorDto
import com.torsano.remote.dtos.card.CardStyleDto
import download.CardBehaviorMapper

internal class CardCollectionMapper(
        private val cardFetcher: CardFetcher,
        internal val cacheHolder: CacheStorageHolder,
) {
    /**
     * Exceptions thrown while fetching are not caught here, so they reach the caller unchanged.
     */
    suspend fun loadCardCollection(
        cardCollectionId: String
    ): CardCollectionModel? {
        // A null DTO short-circuits the let below, so the method returns null rather than an empty
        // model.
        val cardCollection = cardFetcher.fetchCardResponse(cardCollectionId)
        // Missing id or name become empty strings, and null card or category-detail lists become
        // empty lists. Ordering falls back to STATIC, and a missing theme is built from an empty
        // CardBehaviorDto and CardStyleDto. A card with no background gets type NONE with both
        // URLs null. It also gets SQUARE aspect ratio and false textOverContent, isPinned and
        // isLive, and its action is always mapped with isCurrentlyPresented false. For example, a
        // DTO holding only id "c1" gives an empty name, no cards and STATIC ordering.
        return cardCollection?.let { dto ->
            CardCollectionModel(
                id = dto.id.orEmpty(),
                name = dto.name.orEmpty(),
                categories = dto.categoryIds,
                categoryDetails = dto.followableCategories?.map { it.toCategory() }.orEmpty(),
                cards = dto.cards?.map { cardDto ->
                    CardModel(
                        id = cardDto.id.orEmpty(),
                        title = cardDto.title,
                        subtitle = cardDto.subtitle,
                        background = cardDto.background?.let { backgroundDto ->
                            CardBackgroundModel(
                                type = backgroundDto.type ?: CardBackgroundType.NONE,
                                assetUrl = backgroundDto.assetUrl,
                                playcardUrl = backgroundDto.playcardUrl
                            )
                        } ?: CardBackgroundModel(
                            type = CardBackgroundType.NONE,
                            assetUrl = null,
                            playcardUrl = null
                        ),
                        aspectRatio = cardDto.aspectRatio ?: AspectRatio.SQUARE,
                        textOverContent = cardDto.textOverContent ?: false,
                        action = cardDto.action?.toAction(isCurrentlyPresented = false),
                        buttonText = cardDto.buttonText,
                        interactionStatus = cardDto.interactionStatus?.let {
                            // Built from viewed then tapped, each null flag becoming false; a card
                            // with no status at all gets the same false/false pair.
                            CardInteractionStatus(
                                it.viewed ?: false,
                                it.tapped ?: false
                            )
                        } ?: CardInteractionStatus(
                            false,
                            false
                        ),
                        isPinned = cardDto.isPinned ?: false,
                        isLive = cardDto.isLive ?: false,
                    )
                }.orEmpty(),
                orderingMode = dto.orderingMode ?: CardOrderingMode.STATIC,
                theme = dto.theme?.let { themeDto ->
                    CardThemeModel(
                        behavior = CardBehaviorMapper.map(themeDto.behavior),
                        style = themeDto.style.toCardStyle()
                    )
                } ?: CardThemeModel(
                    behavior = CardBehaviorMapper.map(CardBehaviorDto()),
                    style = CardStyleDto().toCardStyle()
                )
            )
        }
    }
}
