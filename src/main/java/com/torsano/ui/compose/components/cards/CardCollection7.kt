/*
 * Handles a card becoming viewed. It sets the card's viewed flag, keeps tapped as it was, and adds
 * the id to the viewed set of the state cache reached through navigator. It then reports a
 * CARD_VIEWED activity with the same position, category, action and look fields as the tap report.
 * Unlike the tap handler, it does not set isReloadPending and does not run the card's action.
 */
package com.torsano.ui.compose.components.cards

import app.card.CardInteractionStatus
import app.async.Preconditions
import app.util.orZero
import cards.CardUiModel
import com.torsano.domain.entities.StorytellerUserActivity
import app.interactions.UserActivityTracker

internal class CardCollection7(
    private val viewModel: CardCollectionViewModel,
) : (CardUiModel) -> Unit {
    override fun invoke(card: CardUiModel) {
        // Replaces the status with viewed set to true and tapped unchanged.
        card.status = CardInteractionStatus(true, card.status.tapped)
        val cardId = card.id
        val cardIdSet = Preconditions.setOf(cardId)
        viewModel.navigator.repository.localSource.cardStateCache.viewedCardIds.addAll(cardIdSet)
        // The position is one-based, so index 0 reports 1. An absent card or a null collection
        // gives a null index, which orZero replaces before 1 is added.
        val cardIndex =
            (
                viewModel.uiStateFlow.value.cardCollection?.cards?.indexOf(card)
                    ?.takeIf { it != -1 }
            )
                .orZero() + 1
        val currentCategories = viewModel.uiStateFlow.value.cardCollection?.categories?.toList()
        val currentCategoriesDetails =
            viewModel.uiStateFlow.value.cardCollection?.categoryDetails?.toList()
        // buttonName and buttonUrl are reported even though a view triggers nothing. Both are null
        // when the card has no action.
        val action = card.action
        // Aspect ratio label by position of the card's ratio constant
        val aspectRatio =
            when (card.aspectRatio.ordinal) {
                // Labels follow the ordinal order of the ratio constants, so any constant past the
                // sixth throws NoWhenBranchMatchedException here.
                0 -> "1:1"
                1 -> "2:3"
                2 -> "4:5"
                3 -> "9:16"
                4 -> "16:9"
                5 -> "4:1"
                else -> throw NoWhenBranchMatchedException()
            }

        (viewModel.userActivityReporter.tracker as UserActivityTracker).track(
            StorytellerUserActivity(
                type = StorytellerUserActivity.EventType.CARD_VIEWED,
                isAd = false,
                currentCategories = currentCategories,
                cardId = cardId,
                cardCollectionId = viewModel.collectionId,
                currentCategoryDetails = currentCategoriesDetails,
                buttonName = action?.type?.value,
                buttonUrl = action?.url,
                cardIndex = cardIndex,
                cardAspectRatio = aspectRatio,
                cardBackgroundColor = card.background.color.toString(),
                hasInstructionalText = card.instructionalText != null,
                cardTitle = card.title,
                cardSubtitle = card.subtitle,
                requestConfig = viewModel.params,
            ),
        )
    }
}
