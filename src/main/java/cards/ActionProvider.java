/*
 * Contract for open actions that report which StoryScope they belong to.
 */
package cards;

import app.ads2.StoryScope;

public interface ActionProvider {
    StoryScope getActionType();
}
