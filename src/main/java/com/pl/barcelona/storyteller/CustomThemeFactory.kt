/*
 * Builds the app's Storyteller UiTheme by configuring the light variant of a UiThemeBuilder,
 * copying it into the dark variant, and converting the builder with ThemeType.LIGHT_AND_DARK.
 * Callers choose only tile spacing and title text size; every other value is fixed here. Colors
 * are resolved through the given Context at call time, so that Context must be able to resolve
 * these resource IDs.
 */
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
import com.torsano.domain.entities.theme.builders.copyThemeBuilder
import androidx.core.graphics.ColorUtils

object CustomThemeFactory {

    fun createCustomTheme(
        context: Context,
        isSmallTileSpacing: Boolean,
        titleSize: TitleSize
    ): UiTheme {

        // While this stays true, the inset branches below leave the builder's own inset values
        // unchanged.
        val useDefaultInsets = true
        val liveIconImage = 2131231687
        val isDarkBackground = false
        val type = ThemeType.LIGHT_AND_DARK
        return UiThemeBuilder().apply {

            light.apply {

                primitives.apply {
                    cornerRadius = 8
                }

                lists.apply {
                    backgroundColor = ContextCompat.getColor(context, 2131100878)
                    row.apply {
                        // When false, tileSpacing keeps the builder's default rather than being
                        // set here.
                        if (isSmallTileSpacing) {
                            tileSpacing = 4
                        }
                        if (!useDefaultInsets) {
                            startInset = 0
                        }
                        if (!useDefaultInsets) {
                            endInset = 0
                        }
                    }
                    grid.apply {
                        if (!useDefaultInsets) {
                            bottomInset = 0
                        }
                        if (!useDefaultInsets) {
                            topInset = 0
                        }
                    }
                }

                tiles.apply {
                    title.apply {
                        // Example: MEDIUM gives textSize 12, while lineHeight stays 13 for every
                        // size.
                        textSize = when (titleSize) {
                            TitleSize.SMALL -> 11
                            TitleSize.MEDIUM -> 12
                            TitleSize.LARGE -> 18
                        }
                        lineHeight = 13
                    }

                    rectangularTile.apply {
                        chip.apply {
                            alignment = Gravity.START
                        }
                        liveChip.apply {
                            // liveIconImage is shared with the player's live chip, so changing it
                            // changes both.
                            unreadImage = DrawableResource(liveIconImage)
                            readImage = DrawableResource(2131231689)
                        }
                    }

                    circularTile.apply {
                        title.apply {
                            // With isDarkBackground false, the second resource ID is chosen here
                            // and for the read color.
                            unreadTextColor = ContextCompat.getColor(
                                context, if (isDarkBackground) 2131100878 else 2131099689)
                            // Uses the same base color with alpha (0.7 * 255).toInt() = 178, so
                            // read titles look dimmer than unread ones.
                            readTextColor = ColorUtils.setAlphaComponent(
                                ContextCompat.getColor(context, if (isDarkBackground) 2131100878 else 2131099689),
                                (0.7 * 255).toInt()
                            )
                        }
                        liveChip.apply {
                            unreadImage = DrawableResource(if (isDarkBackground) 2131231688 else 2131231690)
                            readBackgroundColor = ContextCompat.getColor(context, 2131099673)
                        }
                        unreadBorderColor = ContextCompat.getColor(context, 2131100867)
                        readBorderColor = ContextCompat.getColor(context, 2131099884)
                    }
                }

                // The three font resources are passed as regular, medium and extrabold, in that
                // order.
                font = FontResource(R.font.barcelona_condensed_regular, R.font.barcelona_condensed_medium, R.font.barcelona_condensed_extrabold)

                player.apply {
                    liveChip.apply {
                        image = DrawableResource(liveIconImage)
                    }
                    showTimestamp = false
                }

                instructions.apply {
                    show = false
                }
            }

            // Placed after all light settings, so this call sees the finished light builder.
            dark.copyThemeBuilder(light)

        }.toUiTheme(type)
    }

}
