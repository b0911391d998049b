/*
 * Holds TitleSize, which CustomThemeFactory maps to tile title text sizes.
 */
package com.pl.barcelona.storyteller

class StorytellerUtils {

    companion object {

        enum class TitleSize {
            SMALL,
            MEDIUM,
            LARGE
        }
    }
}
