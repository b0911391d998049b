package app.deeplink

import app.utils.MiscHelpersKt

/**
 *
 * @param storyId The ID of the story to display
 */
data class StoryLink(val storyId: String) : MiscHelpersKt() {
    /**
     * The printed label reads Story(...), without the Link suffix.
     */
    override fun toString(): String = "Story(storyId=$storyId)"
}
