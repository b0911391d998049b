package app.interactions

import com.torsano.ui.compose.embedded.EmbeddedClipsPageType

object BraneTraTypes {
    /**
     * Maps an [EmbeddedClipsPageType] to its feed name, or null for other page types.
     */
    fun toFeedName(braneTraType: EmbeddedClipsPageType): String? =
        when {
            braneTraType == EmbeddedClipsPageType.Following -> "following"
            // ForYou is matched by type because it carries isInsideSwitcher: inside the switcher
            // it is "forYou", else "default".
            braneTraType is EmbeddedClipsPageType.ForYou -> {
                if (braneTraType.isInsideSwitcher) {
                    "forYou"
                } else {
                    "default"
                }
            }

            else -> null
        }
}
