/*
 * Opens a tapped card through the action manager. The card is marked playable only when the open
 * succeeded and its action is a clip, clip collection, story or story category. For tapped-ordered
 * collections, the list is then reloaded after a delay.
 */
package com.torsano.ui.compose.components.cards

import android.app.Activity
import cards.CardOpenAction
import cards.CardUiModel
import com.torsano.domain.entities.card.CardOrdering as CardOrderingMode
import com.torsano.domain.settings.entities.ActionType
import kotlinx.coroutines.delay

internal suspend fun CardCollectionViewModel.handleCardAction(activity: Activity, card: CardUiModel) {
    val opened = actionManager.handleAction(
        activity,
        CardOpenAction(
            card.action,
            params,
        )
    )
    val actionType = card.action?.type
    val isPlayable = opened && (actionType == ActionType.CLIP ||
               actionType == ActionType.CLIP_COLLECTION ||
               actionType == ActionType.STORY ||
               actionType == ActionType.STORY_CATEGORY)
    // The result is written into the card's own value holder, not into the UI state flow.
    card.isPlayable.value = isPlayable
    if (uiStateFlow.value.cardCollection?.orderingMode == CardOrderingMode.TAPPED) {
        // With TAPPED ordering the card list is reloaded after a one-second delay
        delay(1000)
        reloadCards()
    }
}
