/*
 * Models a card collection payload for kotlinx.serialization: the collection holds its cards,
 * category ids, followable categories, ordering mode and theme, and each card holds its
 * background, action and interaction status. Only categoryIds and the theme's behavior have
 * non-null defaults. Everything else decodes to null when absent, so code reading these classes
 * must handle null for each field.
 */
package com.torsano.remote.dtos.card

import com.torsano.domain.entities.card.CardAspectRatioType
import com.torsano.domain.entities.card.CardBackgroundType
import com.torsano.domain.entities.card.CardOrdering
import com.torsano.remote.dtos.ActionDto
import com.torsano.remote.dtos.FollowableCategoryDto
import kotlinx.serialization.Serializable

/** A card collection as the server sends it; every field may be missing. */
@Serializable
data class CardCollectionDto(
    val id: String? = null,
    val name: String? = null,
    val categoryIds: List<String> = emptyList(),
    val followableCategories: List<FollowableCategoryDto>? = null,
    val cards: List<CardDto>? = null,
    val orderingMode: CardOrdering? = null,
    val theme: ThemeDto? = null,
) {
    /**
     * One card. Every field may be absent, including id, so two cards can both decode with a null
     * id.
     */
    @Serializable
    data class CardDto(
        val id: String? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val background: BackgroundDto? = null,
        val aspectRatio: CardAspectRatioType? = null,
        val textOverContent: Boolean? = null,
        val action: ActionDto? = null,
        val buttonText: String? = null,
        val interactionStatus: InteractionStatusDto? = null,
        val isPinned: Boolean? = null,
        val isLive: Boolean? = null,
    )

    /**
     * The background's type is the domain CardBackgroundType, so this DTO shares that enum with
     * the domain layer.
     */
    @Serializable
    data class BackgroundDto(
        val type: CardBackgroundType? = null,
        val assetUrl: String? = null,
        val playcardUrl: String? = null,
    )

    /**
     * Viewed and tapped flags. Null when the payload omits them, which is distinct from false.
     */
    @Serializable
    data class InteractionStatusDto(
        val viewed: Boolean? = null,
        val tapped: Boolean? = null,
    )

    /**
     * A missing behavior becomes an empty CardBehaviorDto, while a missing style stays null.
     */
    @Serializable
    data class ThemeDto(
        val behavior: CardBehaviorDto = CardBehaviorDto(),
        val style: CardStyleDto? = null,
    )
}
