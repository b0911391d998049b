/*
 * Base class for open actions that carry the Action and its parameters; openedReason picks an
 * OpenedReason by testing which of the three subclasses this object is.
 */
package cards;

import com.torsano.domain.entities.Action;
import com.torsano.domain.entities.OpenedReason;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;

public abstract class OpenAction {
    public final Action action;
    public final HashMap parameters;

    public OpenAction(Action action, HashMap parameters) {
        this.action = action;
        this.parameters = parameters;
    }

    public final OpenedReason openedReason() {
        if (this instanceof CardOpenAction) {
            return OpenedReason.CARD;
        }
        if (this instanceof ClipButtonOpenAction) {
            return OpenedReason.CLIP_ACTION_BUTTON;
        }
        if (this instanceof PageButtonOpenAction) {
            return OpenedReason.PAGE_ACTION_BUTTON;
        }
        // Reached only by a subclass other than the three checked above, so any new subclass needs
        // its own branch here.
        throw new NoWhenBranchMatchedException();
    }
}
