/*
 * Handles a tap on a card. It sets the view model's isReloadPending flag, marks the card as tapped
 * on the model and in the state cache reached through cardsService, and reports a CARD_TAPPED
 * activity with the card's position, categories, action and look. Only after that does it run the
 * card's action in the view model's scope. The view handler in CardCollection7 builds the same
 * report but neither sets the flag nor runs the action.
 */
package com.torsano.ui.compose.components.cards

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.card.CardInteractionStatus
import app.async.Preconditions
import app.util.orZero
import cards.CardUiModel
import com.torsano.domain.entities.StorytellerUserActivity
import app.interactions.UserActivityTracker
import kotlinx.coroutines.launch

internal class CardCollection5(
    private val viewModel: CardCollectionViewModel,
    private val activity: Activity,
) : (CardUiModel) -> Unit {
    override fun invoke(card: CardUiModel) {
        viewModel.isReloadPending = true
        // Keeps the viewed flag as it was, sets tapped to true, and replaces the status object
        // instead of changing the old one.
        card.status = CardInteractionStatus(card.status.viewed, true)
        val cardId = card.id
        val cardIdSet = Preconditions.setOf(cardId)
        viewModel.cardsService.repository.localSource.cardStateCache.tappedCardIds.addAll(cardIdSet)
        // The position is one-based. For example, the card at index 2 reports 3. An absent card
        // (-1 from indexOf, turned into null by takeIf) or a null collection falls back to
        // orZero's value before the +1.
        val cardIndex =
            (
                viewModel.uiStateFlow.value.cardCollection?.cards?.indexOf(card)
                    ?.takeIf { it != -1 }
            )
                .orZero() + 1
        // The category lists are copied at tap time, and both are null when there is no
        // collection.
        val currentCategories = viewModel.uiStateFlow.value.cardCollection?.categories?.toList()
        val currentCategoriesDetails =
            viewModel.uiStateFlow.value.cardCollection?.categoryDetails?.toList()
        val action = card.action
        // Aspect ratio label by position of the card's ratio constant
        val aspectRatio =
            when (card.aspectRatio.ordinal) {
                // These labels depend on the declaration order of the ratio constants. Reordering
                // the constants would mislabel cards, and a seventh constant would throw
                // NoWhenBranchMatchedException.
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
                type = StorytellerUserActivity.EventType.CARD_TAPPED,
                isAd = false,
                currentCategories = currentCategories,
                currentCategoryDetails = currentCategoriesDetails,
                cardCollectionId = viewModel.collectionId,
                cardId = cardId,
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

        // Tracking already ran above, so taps on cards without an action are still reported. Only
        // the action handling is skipped, and the skip is logged.
        if (action == null) {
            viewModel.loggingService.log("Card action is null")
        } else {
            // The action runs in viewModelScope, so invoke returns before it finishes, and the
            // work stops if that scope is cancelled.
            viewModel.viewModelScope.launch {
                handleCardAction(viewModel, activity, card)
            }
        }
    }
}
