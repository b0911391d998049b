/*
 * Open action raised from a page's action button: OpenAction maps it to
 * OpenedReason.PAGE_ACTION_BUTTON, and it reports DefaultScope.DEFAULT.
 */
package cards;

import app.ads2.StoryScope;

import com.torsano.data.DefaultScope;
import com.torsano.domain.entities.Action;

import java.util.HashMap;

public final class PageButtonOpenAction extends OpenAction implements ActionProvider {
    public PageButtonOpenAction(Action action, HashMap parameters) {
        super(action, parameters);
    }

    @Override
    public final StoryScope getActionType() {
        return DefaultScope.DEFAULT;
    }
}
