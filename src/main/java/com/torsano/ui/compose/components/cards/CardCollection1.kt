/*
 * Calls the CardCollection composable again with the arguments it was built with, passing along
 * whatever Composer it is given.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import cards.BooleanStateHolder
import cards.CardCollectionParams

internal class CardCollection1(
    private val changed: Int,
    private val default: Int,
    private val params: CardCollectionParams,
    private val listener: BooleanStateHolder,
    private val modifier: Modifier,
    private val delegate: StorytellerCardViewDelegate?,
) : (Composer, Int) -> Unit {
    /**
     * The incoming flags are ignored. The captured changed mask has its lowest bit set by or 1 and
     * goes through updateChangedFlags before it reaches CardCollection.
     */
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) = CardCollection(updateChangedFlags(changed or 1), default, params, listener, composer, modifier, delegate)
}
