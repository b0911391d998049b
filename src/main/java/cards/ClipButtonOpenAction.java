/*
 * Open action raised from a clip's action button: OpenAction maps it to
 * OpenedReason.CLIP_ACTION_BUTTON, and it reports DefaultScope.DEFAULT.
 */
package cards;

import app.ads2.StoryScope;

import com.torsano.data.DefaultScope;
import com.torsano.domain.entities.Action;

import java.util.HashMap;

public final class ClipButtonOpenAction extends OpenAction implements ActionProvider {
    public ClipButtonOpenAction(Action action, HashMap parameters) {
        super(action, parameters);
    }

    @Override
    public final StoryScope getActionType() {
        return DefaultScope.DEFAULT;
    }
}
