package com.torsano.ui.compose.components.cards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import cards.BooleanStateHolder
import cards.CardCollectionParams

internal class StorytellerCardLambda(private val changed: Int, private val childHighlighted: Int, private val cardData: CardCollectionParams,
                                     private val style: BooleanStateHolder, private val modifier: Modifier, private val viewDelegate: StorytellerCardViewDelegate) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, idx: Int) {
        // Re-runs StorytellerCard with the captured state. Unlike the other lambdas, changed is
        // passed first, with its force bit set.
        StorytellerCard(updateChangedFlags(changed or 1), childHighlighted, cardData, style, composer, modifier, viewDelegate)
    }
}
