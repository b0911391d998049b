package app.factories;

import com.torsano.ui.compose.components.cards.StorytellerCardViewDelegate;
import di.DependencyGraph;

import java.util.HashMap;

/**
 * Card view factory: holds the {@link StorytellerCardViewDelegate}, item id and parameters for a card view.
 */
public final class CardViewFactory {
    public final DependencyGraph component;

    public final String itemId;

    public final HashMap params;

    public final StorytellerCardViewDelegate cardDelegate;

    /**
     * Arguments are stored as given, with no null checks or copies, so later changes to params
     * show through.
     */
    public CardViewFactory(DependencyGraph component2, String itemId2, HashMap params2, StorytellerCardViewDelegate cardDelegate2) {
        this.component = component2;
        this.itemId = itemId2;
        this.params = params2;
        this.cardDelegate = cardDelegate2;
    }
}
