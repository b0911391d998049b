package app.factories;

import app.async.ErrorLogger;
import com.torsano.ui.compose.components.cards.StorytellerCardViewDelegate;
import inject.DoubleCheck;
import inject.Provider3;
import ui.theme.DispatcherFactory;

import java.util.HashMap;

/**
 * Card view factory: holds the {@link StorytellerCardViewDelegate}, item id and parameters for a card view.
 */
public final class CardViewFactory {
    public final AppComponent component;

    public final String itemId;

    public final HashMap params;

    public final StorytellerCardViewDelegate cardDelegate;

    public final Provider3 scope;

    /**
     * Arguments are stored as given, with no null checks or copies, so later changes to params
     * show through.
     */
    public CardViewFactory(AppComponent component2, String itemId2, HashMap params2, StorytellerCardViewDelegate cardDelegate2) {
        this.component = component2;
        this.itemId = itemId2;
        this.params = params2;
        this.cardDelegate = cardDelegate2;
        // Each instance builds its own provider chain around DispatcherFactory.INSTANCE; the chain
        // is not shared between factories.
        this.scope = DoubleCheck.provider(ErrorLogger.wrap(DispatcherFactory.INSTANCE));
    }
}
