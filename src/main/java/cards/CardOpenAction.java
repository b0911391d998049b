/*
 * Open action raised from a card: OpenAction maps it to OpenedReason.CARD, and it always reports
 * DefaultScope.DEFAULT as its action type.
 */
package cards;

import app.ads2.StoryScope;

import com.torsano.data.DefaultScope;
import com.torsano.domain.entities.Action;

import java.util.HashMap;

public final class CardOpenAction extends OpenAction implements ActionProvider {
    public CardOpenAction(Action action, HashMap parameters) {
        super(action, parameters);
    }

    @Override
    public final StoryScope getActionType() {
        return DefaultScope.DEFAULT;
    }
}
