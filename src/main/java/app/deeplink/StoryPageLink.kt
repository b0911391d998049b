package app.deeplink

import app.utils.MiscHelpers

/**
 *
 * @param storyId The ID of the story to display
 */
data class StoryPageLink(val storyId: String) : MiscHelpers() {
    /**
     * The printed label reads StoryPage(...), without the Link suffix.
     */
    override fun toString(): String = "StoryPage(storyId=$storyId)"
}
