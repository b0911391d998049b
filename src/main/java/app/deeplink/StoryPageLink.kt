package app.deeplink

import app.utils.MiscHelpersKt

/**
 *
 * @param storyId The ID of the story to display
 */
data class StoryPageLink(val storyId: String) : MiscHelpersKt() {
    /**
     * The printed label reads StoryPage(...), without the Link suffix.
     */
    override fun toString(): String = "StoryPage(storyId=$storyId)"
}
