package com.torsano.domain.entities.theme.builders

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import kotlinx.serialization.Serializable

sealed class ThemeBuilder {
    @Serializable
    sealed class StorytellerResource {
        @Serializable
        sealed class StorytellerDrawable {

            @Serializable
            data class DrawableFile(val url: String?) : StorytellerDrawable()

            @Serializable
            data class DrawableResource(@DrawableRes val drawable: Int) : StorytellerDrawable()
        }

        @Serializable
        sealed class StorytellerFont {

            @Serializable
            data class FontFile(
                val path: String,
                val fonts: Map<StorytellerFontWeight, String?>
            ) : StorytellerFont() {
                /**
                 * Always puts all three weights in the map, even those whose file is null.
                 */
                constructor(
                    planeFontDefault: String,
                    regular: String?,
                    medium: String?,
                    bold: String?
                ) : this(
                    planeFontDefault, mapOf(
                        StorytellerFontWeight.REGULAR to regular,
                        StorytellerFontWeight.MEDIUM to medium,
                        StorytellerFontWeight.BOLD to bold,
                    )
                )
            }

            @Serializable
            data class FontResource(
                @FontRes val regular: Int,
                @FontRes val medium: Int?,
                @FontRes val bold: Int?
            ) : StorytellerFont() {
                fun getFontOfName(
                    weight: StorytellerFontWeight,
                    loadFallbackIfNotFound: Boolean = false
                ): Int? = when (weight) {
                    StorytellerFontWeight.REGULAR -> regular
                    // Bold is used only when medium is null and loadFallbackIfNotFound is true;
                    // otherwise a missing medium gives null.
                    StorytellerFontWeight.MEDIUM -> medium ?: bold.takeIf { loadFallbackIfNotFound }
                    StorytellerFontWeight.BOLD -> bold ?: medium.takeIf { loadFallbackIfNotFound }
                }.takeIf { it != View.NO_ID }
            }
        }
    }
}
