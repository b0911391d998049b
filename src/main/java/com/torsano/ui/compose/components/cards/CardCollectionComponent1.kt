/*
 * Builds a CardViewFactory from the current AppContainer's self, the captured params' id and
 * config, and the optional delegate.
 */
package com.torsano.ui.compose.components.cards

import app.factories.AppComponent
import app.factories.CardViewFactory
import cards.CardCollectionParams
import container.AppContainer

internal class CardCollectionComponent1(
    private val params: CardCollectionParams,
    private val delegate: StorytellerCardViewDelegate?,
) : (AppComponent) -> CardViewFactory {
    /**
     * The container is looked up through AppContainer.current() each time this runs, so the
     * factory uses whichever container is current at that moment.
     */
    override fun invoke(component: AppComponent): CardViewFactory =
        CardViewFactory(AppContainer.current().self, params.id, params.config, delegate)
}
