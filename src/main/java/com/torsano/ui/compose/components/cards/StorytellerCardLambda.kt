/*
 * Stores card data, a style holder, a modifier and a view delegate so that StorytellerCard can be
 * called again with them from a composable with no parameters.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cards.BooleanStateHolder
import cards.CardCollectionParams

/**
 * The constructor takes style before modifier, but invoke passes them in the order cardData,
 * modifier, style, viewDelegate.
 */
internal class StorytellerCardLambda(private val changed: Int, private val childHighlighted: Int, private val cardData: CardCollectionParams,
                                     private val style: BooleanStateHolder, private val modifier: Modifier, private val viewDelegate: StorytellerCardViewDelegate) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Re-runs StorytellerCard with the captured state.
        StorytellerCard(cardData, modifier, style, viewDelegate)
    }
}
