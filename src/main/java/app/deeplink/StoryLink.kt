package app.deeplink

import app.utils.MiscHelpers

/**
 *
 * @param storyId The ID of the story to display
 */
data class StoryLink(val storyId: String) : MiscHelpers() {
    /**
     * The printed label reads Story(...), without the Link suffix.
     */
    override fun toString(): String = "Story(storyId=$storyId)"
}
