/*
 * Calls CardCollectionContent again with the UI state, player factory, theme, collection id,
 * modifier, the four card callbacks and the default mask captured when it was built, and forwards
 * the given Composer.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.player.ExoPlayerFactory
import cards.CardCollectionUiState
import cards.CardUiModel
import com.torsano.domain.entities.theme.builders.UiTheme

internal class CardCollectionContent5(
    private val uiState: CardCollectionUiState,
    private val eventHandler: ExoPlayerFactory,
    private val theme: UiTheme.Theme,
    private val collectionId: String,
    private val modifier: Modifier,
    private val onCardClick: (CardUiModel) -> Unit,
    private val onProgressChanged: (String, Float) -> Unit,
    private val onCardDismiss: (String) -> Unit,
    private val onCardAction: (CardUiModel) -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    /**
     * The given flags are dropped, and the captured changed mask, with its lowest bit set, goes
     * through updateChangedFlags. Here the Composer comes before the mask, which is the reverse of
     * the CardCollection call.
     */
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) = CardCollectionContent(
        uiState,
        eventHandler,
        theme,
        collectionId,
        modifier,
        onCardClick,
        onProgressChanged,
        onCardDismiss,
        onCardAction,
        composer,
        updateChangedFlags(changed or 1),
        default,
    )
}
