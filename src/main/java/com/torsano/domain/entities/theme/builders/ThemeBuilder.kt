/*
 * Holds mutable, serializable theme settings and turns them into one immutable Theme value. Nested
 * builders follow the Theme's sections (colours, lists, tiles, player, buttons, instructions,
 * search), and each field has either a plain default or null. toTheme reads every builder and
 * fills each null from the shared ColorsBuilder palette, the top-level font or the primitives
 * corner radius. It picks mode-dependent colours from the dark flag it is given. The resource
 * classes at the end describe drawables and fonts either by file or by Android resource id.
 */
package com.torsano.domain.entities.theme.builders

import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont
import com.torsano.domain.entities.theme.builders.UiTheme.Theme
import kotlinx.serialization.Serializable

/**
 * Builds one UiTheme.Theme. Every field has a default, so an app sets only what it changes.
 * A null background colour follows the mode: white in light mode, black in dark mode.
 */
@Serializable
class ThemeBuilder {
    /**
     * The palette that every null colour elsewhere falls back to in toTheme, so changing a value
     * here changes every unset colour that uses it.
     */
    var colors = ColorsBuilder()
    /**
     * Used as the list title font and the instructions heading font whenever those are null.
     */
    var font: StorytellerFont? = null
    var primitives = PrimitivesBuilder()
    var lists = ListsBuilder()
    var tiles = TilesBuilder()
    var player = PlayerBuilder()
    var buttons = ButtonsBuilder()
    var instructions = InstructionsBuilder()
    var search = SearchBuilder()

    /** themeType names the variant ("light" or "dark") for messages only. */
    fun toTheme(systemInDarkTheme: Boolean, themeType: String): Theme {
        val c = colors
        // The two shades swap with the mode. In dark mode the background takes black's primary and
        // the text takes white's primary; in light mode it is the other way round. Only the list
        // background and the circular tile title colours use these two values.
        val modeBackground = if (systemInDarkTheme) c.black.primary else c.white.primary
        val modeText = if (systemInDarkTheme) c.white.primary else c.black.primary
        // Each call reads the builders' current values, so the same settings can be turned into a
        // light Theme and a dark Theme by calling twice with different flags.
        return Theme(
            isDark = systemInDarkTheme,
            colors = Theme.Colors(c.primary, c.success, c.alert, c.white.toShades(), c.black.toShades()),
            font = font,
            primitives = Theme.Primitives(primitives.cornerRadius),
            lists = with(lists) {
                // Arguments are positional, so their order must match the Theme.Lists constructor.
                // A null title font falls back to the top-level font, and a null background falls
                // back to modeBackground.
                Theme.Lists(
                    Theme.Lists.Grid(grid.tileSpacing, grid.columns, grid.topInset, grid.bottomInset),
                    Theme.Lists.Row(row.tileSpacing, row.startInset, row.endInset),
                    Theme.Lists.Title(title.textSize, title.textCase, title.lineHeight, title.font ?: font),
                    backgroundColor ?: modeBackground,
                    enablePlayerOpen,
                    animateTilesOnReorder,
                )
            },
            tiles = with(tiles) {
                // Circular tile borders fall back to the palette primary when unread and to
                // black's tertiary when read. Both tile live chips go through toLiveChip with the
                // same palette.
                Theme.Tiles(
                    Theme.Tiles.Title(title.textSize, title.lineHeight, title.alignment),
                    Theme.Tiles.CircularTile(
                        Theme.Tiles.CircularTile.CircularTitle(
                            circularTile.title.unreadTextColor ?: modeText,
                            circularTile.title.readTextColor ?: modeText,
                        ),
                        circularTile.unreadBorderColor ?: c.primary,
                        circularTile.readBorderColor ?: c.black.tertiary,
                        circularTile.unreadBorderWidth,
                        circularTile.readBorderWidth,
                        circularTile.liveChip.toLiveChip(c),
                        circularTile.padding,
                    ),
                    Theme.Tiles.RectangularTile(
                        Theme.Tiles.RectangularTile.RectangularTitle(rectangularTile.title.textColor ?: c.white.primary),
                        with(rectangularTile.unreadIndicator) {
                            // With nothing set, the unread indicator gets the palette primary as
                            // background and white's primary as text, and keeps alignment START
                            // and size 11.
                            Theme.Tiles.RectangularTile.UnreadIndicator(alignment, backgroundColor ?: c.primary, textColor ?: c.white.primary, textSize)
                        },
                        Theme.Tiles.RectangularTile.RectangularChip(rectangularTile.chip.alignment),
                        rectangularTile.liveChip.toLiveChip(c),
                    ),
                    Theme.Tiles.Chip(chip.textSize, chip.borderColor),
                )
            },
            player = with(player) {
                // The show flags and icons are passed through unchanged, so a null icon stays null
                // in the Theme. Only the live chip's background and text colours get fallbacks;
                // its gradient and border colour stay null when unset.
                Theme.PlayerTheme(
                    showStoryIcon, showTimestamp, showShareButton, showLikeButton, showCaption,
                    Theme.PlayerTheme.Icons(
                        icons.share, icons.refresh, icons.close, icons.back,
                        Theme.PlayerTheme.Icons.Like(icons.like.initial, icons.like.liked),
                    ),
                    with(liveChip) {
                        Theme.PlayerTheme.LiveChipPlayerTheme(
                            image, backgroundColor ?: c.primary, backgroundGradient, textColor ?: c.white.primary, borderColor, borderWidth,
                        )
                    },
                )
            },
            buttons = with(buttons) {
                // A null button radius takes primitives.cornerRadius, so with defaults buttons get
                // 8. Setting it to 0 gives square buttons while the shared radius stays 8.
                Theme.ButtonsTheme(backgroundColor ?: c.primary, cornerRadius ?: primitives.cornerRadius, textColor ?: c.white.primary, textCase)
            },
            instructions = with(instructions) {
                // These colours do not follow the mode: in both light and dark themes the
                // background falls back to black's primary, the heading to white's primary and the
                // subheading to white's secondary.
                Theme.Instructions(
                    show,
                    headingColor ?: c.white.primary,
                    headingTextCase,
                    headingFont ?: font,
                    subHeadingColor ?: c.white.secondary,
                    backgroundColor ?: c.black.primary,
                    Theme.Instructions.Icons(icons.forward, icons.pause, icons.back, icons.move),
                    Theme.Instructions.Button(button.backgroundColor ?: c.white.primary, button.textColor ?: c.black.primary),
                )
            },
            search = Theme.Search(search.backIcon, with(search.text) { Theme.Search.Text(textSize, lineHeight, textCase, letterSpacing) }),
        )
    }

    /**
     * Colours are ARGB ints. The hex literals above 0x7FFFFFFF are Long in Kotlin, and toInt keeps
     * the low 32 bits, so the alpha byte ends up in the sign bit of the Int.
     */
    @Serializable
    class ColorsBuilder {
        var primary: Int = 0xFF1C62EB.toInt()
        var success: Int = 0xFF3BB327.toInt()
        var alert: Int = 0xFFE21219.toInt()
        /**
         * The three white shades share one RGB value and differ only in their top alpha byte,
         * while all three black shades have an alpha byte of FF.
         */
        var white = ShadesBuilder(0xFFFFFFFF.toInt(), 0xB3FFFFFF.toInt(), 0x80FFFFFF.toInt())
        var black = ShadesBuilder(0xFF1A1A1A.toInt(), 0xFF333333.toInt(), 0xFF4D4D4D.toInt())

        @Serializable
        class ShadesBuilder(var primary: Int, var secondary: Int, var tertiary: Int) {
            fun toShades() = Theme.Colors.Shades(primary, secondary, tertiary)
        }
    }

    @Serializable
    class PrimitivesBuilder {
        /**
         * Also the fallback radius for buttons whose own cornerRadius is null.
         */
        var cornerRadius: Int = 8
    }

    @Serializable
    class ListsBuilder {
        var grid = GridBuilder()
        var row = RowBuilder()
        var title = TitleBuilder()
        /**
         * Null means the list background follows the mode through modeBackground.
         */
        var backgroundColor: Int? = null
        var enablePlayerOpen: Boolean = true
        var animateTilesOnReorder: Boolean = true

        @Serializable
        class GridBuilder {
            var tileSpacing: Int = 8
            var columns: Int = 2
            var topInset: Int = 0
            var bottomInset: Int = 0
        }

        @Serializable
        class RowBuilder {
            var tileSpacing: Int = 8
            var startInset: Int = 12
            var endInset: Int = 12
        }

        @Serializable
        class TitleBuilder {
            var textSize: Int = 16
            var textCase: TextCaseTheme = TextCaseTheme.DEFAULT
            var lineHeight: Int = 22
            var font: StorytellerFont? = null
        }
    }

    @Serializable
    class TilesBuilder {
        var title = TitleBuilder()
        var circularTile = CircularTileBuilder()
        var rectangularTile = RectangularTileBuilder()
        var chip = ChipBuilder()

        @Serializable
        class TitleBuilder {
            var textSize: Int = 11
            var lineHeight: Int = 13
            // Holds Android Gravity flags as a plain Int, so combined flags such as
            // CENTER_HORIZONTAL or BOTTOM can be stored here as well.
            var alignment: Int = Gravity.CENTER
        }

        /** Unset colours fall back to the theme's primary colour and white. */
        @Serializable
        class LiveChipBuilder {
            var unreadBackgroundColor: Int? = null
            var unreadImage: StorytellerDrawable? = null
            var unreadTextColor: Int? = null
            var readTextColor: Int? = null
            var readBackgroundColor: Int? = null
            var borderColor: Int? = null
            var readImage: StorytellerDrawable? = null

            /**
             * Takes the palette as a parameter so that circular and rectangular tiles share the
             * same fallbacks. Unread background falls back to primary, both text colours fall back
             * to white's primary, and read background falls back to black's tertiary. Border
             * colour and both images stay null when unset.
             */
            fun toLiveChip(c: ColorsBuilder) = Theme.Tiles.LiveChip(
                unreadBackgroundColor ?: c.primary,
                unreadImage,
                unreadTextColor ?: c.white.primary,
                readTextColor ?: c.white.primary,
                readBackgroundColor ?: c.black.tertiary,
                borderColor,
                readImage,
            )
        }

        @Serializable
        class CircularTileBuilder {
            var title = TitleColorsBuilder()
            /**
             * Null border colours are resolved in toTheme: unread falls back to the palette
             * primary and read falls back to black's tertiary. Both widths default to 2.
             */
            var unreadBorderColor: Int? = null
            var readBorderColor: Int? = null
            var unreadBorderWidth: Int = 2
            var readBorderWidth: Int = 2
            var liveChip = LiveChipBuilder()
            var padding: Int = 4

            @Serializable
            class TitleColorsBuilder {
                var unreadTextColor: Int? = null
                var readTextColor: Int? = null
            }
        }

        @Serializable
        class RectangularTileBuilder {
            var title = TitleBuilder()
            var unreadIndicator = UnreadIndicatorBuilder()
            var chip = ChipAlignmentBuilder()
            var liveChip = LiveChipBuilder()

            @Serializable
            class TitleBuilder {
                var textColor: Int? = null
            }

            @Serializable
            class UnreadIndicatorBuilder {
                var alignment: Int = Gravity.START
                var backgroundColor: Int? = null
                var textColor: Int? = null
                var textSize: Int = 11
            }

            @Serializable
            class ChipAlignmentBuilder {
                var alignment: Int = Gravity.END
            }
        }

        @Serializable
        class ChipBuilder {
            var textSize: Int = 11
            var borderColor: Int? = null
        }
    }

    @Serializable
    class PlayerBuilder {
        var showStoryIcon: Boolean = true
        var showTimestamp: Boolean = true
        var showShareButton: Boolean = true
        var showLikeButton: Boolean = true
        var showCaption: Boolean = true
        var icons = IconsBuilder()
        /**
         * Separate from the tiles' LiveChipBuilder: it has one image, an optional gradient and a
         * border width that defaults to 1. toTheme resolves it on its own.
         */
        var liveChip = LiveChipBuilder()

        @Serializable
        class IconsBuilder {
            var share: StorytellerDrawable? = null
            var refresh: StorytellerDrawable? = null
            var close: StorytellerDrawable? = null
            var back: StorytellerDrawable? = null
            var like = LikeBuilder()

            @Serializable
            class LikeBuilder {
                var initial: StorytellerDrawable? = null
                var liked: StorytellerDrawable? = null
            }
        }

        @Serializable
        class LiveChipBuilder {
            var image: StorytellerDrawable? = null
            var backgroundColor: Int? = null
            var backgroundGradient: Theme.Gradient? = null
            var textColor: Int? = null
            var borderColor: Int? = null
            var borderWidth: Int = 1
        }
    }

    @Serializable
    class ButtonsBuilder {
        var backgroundColor: Int? = null
        /**
         * Nullable, unlike primitives.cornerRadius, so that an unset value can fall back to the
         * shared radius.
         */
        var cornerRadius: Int? = null
        var textColor: Int? = null
        var textCase: TextCaseTheme = TextCaseTheme.DEFAULT
    }

    @Serializable
    class InstructionsBuilder {
        var show: Boolean = true
        var headingColor: Int? = null
        var headingTextCase: TextCaseTheme = TextCaseTheme.DEFAULT
        var headingFont: StorytellerFont? = null
        var subHeadingColor: Int? = null
        var backgroundColor: Int? = null
        var icons = IconsBuilder()
        var button = ButtonBuilder()

        @Serializable
        class IconsBuilder {
            var forward: StorytellerDrawable? = null
            var pause: StorytellerDrawable? = null
            var back: StorytellerDrawable? = null
            var move: StorytellerDrawable? = null
        }

        @Serializable
        class ButtonBuilder {
            var backgroundColor: Int? = null
            var textColor: Int? = null
        }
    }

    @Serializable
    class SearchBuilder {
        var backIcon: StorytellerDrawable? = null
        var text = TextBuilder()

        @Serializable
        class TextBuilder {
            var textSize: Int = 16
            var lineHeight: Int = 22
            var textCase: TextCaseTheme = TextCaseTheme.DEFAULT
            var letterSpacing: Float = 0f
        }
    }

    /**
     * Sealed hierarchies, so a when over StorytellerDrawable or StorytellerFont covers every case
     * without an else branch.
     */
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
                 * Builds the weight map from three named slots. SEMI_BOLD, HEAVY and BLACK get no
                 * key, so looking them up in fonts returns null. The first argument becomes path.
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
                /**
                 * Maps a weight onto the three available ids. MEDIUM uses medium and, only when
                 * loadFallbackIfNotFound is true, falls back to bold. The heavier weights use bold
                 * and can fall back to medium in the same way. For example, with medium null and
                 * bold set to some id B, MEDIUM returns null by default and B when the fallback is
                 * allowed. Any result equal to View.NO_ID is returned as null.
                 */
                fun getFontOfName(
                    weight: StorytellerFontWeight,
                    loadFallbackIfNotFound: Boolean = false
                ): Int? = when (weight) {
                    StorytellerFontWeight.REGULAR -> regular
                    StorytellerFontWeight.MEDIUM -> medium ?: bold.takeIf { loadFallbackIfNotFound }
                    // All weights from SEMI_BOLD upward share the bold slot because FontResource
                    // has no separate ids for them.
                    StorytellerFontWeight.SEMI_BOLD, StorytellerFontWeight.BOLD, StorytellerFontWeight.HEAVY,
                    StorytellerFontWeight.BLACK -> bold ?: medium.takeIf { loadFallbackIfNotFound }
                }.takeIf { it != View.NO_ID }
            }
        }
    }
}
