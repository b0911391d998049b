/*
 * Renders a card collection through CardCollection, supplying a state holder remembered per
 * collection id when the caller gives none.
 */
package com.torsano.ui.compose.components.cards

import cards.BooleanStateHolder
import cards.CardCollectionParams

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun StorytellerCard(
    dataModel: CardCollectionParams,
    modifier: Modifier = Modifier,
    state: BooleanStateHolder = dataModel.id.rememberCardState(),
    delegate: StorytellerCardViewDelegate? = null
) {
    CardCollection(
        dataModel = dataModel, state = state, modifier = modifier,
        delegate = delegate
    )
}

@Composable
private fun Any.rememberCardState(): BooleanStateHolder {
    // Remembered against the receiver, so a different id yields a fresh holder.
    return remember(this) { BooleanStateHolder() }
}
