package com.pl.barcelona.storyteller

import android.content.Context
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.pl.barcelona.storyteller.StorytellerUtils.Companion.TitleSize
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont.FontResource
import com.torsano.domain.entities.theme.builders.ThemeType
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.entities.theme.builders.UiThemeBuilder
import com.torsano.domain.entities.theme.builders.a_2
import download.ColorAlpha

object CustomThemeFactory {

    /**
     * Only isSmallTileSpacing and titleSize vary the result; every other value is fixed in this
     * method.
     */
    fun createCustomTheme(
        context: Context,
        isSmallTileSpacing: Boolean,
        titleSize: TitleSize
    ): UiTheme {

        val useDefaultInsets = true
        val liveIconImage = 2131231687
        // Fixed to false, so each isDarkBackground choice below takes its second resource.
        val isDarkBackground = false
        val type = ThemeType.LIGHT_AND_DARK
        // a(type) runs after the apply block, so the theme is produced only once every setting
        // below is assigned.
        return UiThemeBuilder().apply {

            b.apply {

                primitives {
                    a = 8
                }

                lists {
                    d = ContextCompat.getColor(context, 2131100878)
                    row {
                        // Left unset otherwise, so the builder keeps whatever value it already
                        // holds.
                        if (isSmallTileSpacing) {
                            a = 4
                        }
                        if (!useDefaultInsets) {
                            b = 0
                        }
                        if (!useDefaultInsets) {
                            c = 0
                        }
                    }
                    grid {
                        if (!useDefaultInsets) {
                            d = 0
                        }
                        if (!useDefaultInsets) {
                            c = 0
                        }
                    }
                }

                tiles {
                    title {
                        // An exhaustive when: a new TitleSize constant will not compile until it
                        // gets a value here.
                        a = when (titleSize) {
                            TitleSize.SMALL -> 11
                            TitleSize.MEDIUM -> 12
                            TitleSize.LARGE -> 18
                        }
                        b = 13
                    }

                    rectangularTile {
                        chip {
                            a = Gravity.START
                        }
                        liveChip {
                            // Same drawable as the player's live chip, both taken from
                            // liveIconImage.
                            a = DrawableResource(liveIconImage)
                            g_2 = DrawableResource(2131231689)
                        }
                        unreadIndicator {
                            d = DrawableResource(2131231691)
                        }
                    }

                    circularTile {
                        title {
                            a = ContextCompat.getColor(
                                context, if (isDarkBackground) 2131100878 else 2131099689)
                            // Built from the same color as a, passed through withAlpha with 0.7.
                            b = ColorAlpha.withAlpha(
                                ContextCompat.getColor(context, if (isDarkBackground) 2131100878 else 2131099689),
                                0.7
                            )
                        }
                        liveChip {
                            a = DrawableResource(if (isDarkBackground) 2131231688 else 2131231690)
                            e = ContextCompat.getColor(context, 2131099673)
                        }
                        b = ContextCompat.getColor(context, 2131100867)
                        c = ContextCompat.getColor(context, 2131099884)
                    }
                }

                b = FontResource()

                player {
                    liveChip {
                        b = DrawableResource(liveIconImage)
                    }
                    b = false
                }

                instructions {
                    a = false
                }
            }

            // Comes after the b block, so it runs with all settings above already assigned.
            a_2.b(c, b)

        }.a(type)
    }

}
