/*
 * Wraps StorytellerCard for one card collection, passing state, modifier and delegate through
 * unchanged.
 */
package com.pl.barcelona.storyteller.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cards.BooleanStateHolder
import cards.CardCollectionParams
import com.torsano.ui.compose.components.cards.StorytellerCard
import com.torsano.ui.compose.components.cards.StorytellerCardViewDelegate

// The card widget (its restart lambda, StorytellerCardWidgetKtStorytellerCardWidget1, is a compiled copy).
@Composable
internal fun StorytellerCardWidget(
    modifier: Modifier = Modifier,
    state: BooleanStateHolder,
    collectionId: String,
    delegate: StorytellerCardViewDelegate
) {
    // Each recomposition builds a new CardCollectionParams from collectionId, with null as its
    // second argument.
    StorytellerCard(
        dataModel = CardCollectionParams(collectionId, null),
        state = state,
        modifier = modifier,
        delegate = delegate
    )
}
