/*
 * Describes the whole visual theme as a tree of immutable serializable data classes. A UiTheme
 * holds one Theme for light mode and one for dark mode. Each Theme splits into colour, primitive,
 * list, tile, player, button, instructions and search sections. Callers pick a Theme with
 * activeTheme, or with resolveTheme for a list style, and then read the nested values. Nothing
 * here computes or checks values, so their ranges are whatever the builder supplies. Every class
 * is @Serializable, so renaming a property changes its serialized key.
 */
package com.torsano.domain.entities.theme.builders

import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont
import kotlinx.serialization.Serializable

/**
 * The look of the lists and the player: one Theme for light mode and one for dark mode, built by
 * UiThemeBuilder. Colours are ARGB ints, sizes are in dp or sp.
 */
@Serializable
data class UiTheme(
    val light: Theme,
    val dark: Theme,
    val name: String? = null,
) {
    /** The theme for the given system mode. */
    fun activeTheme(isSystemInDarkTheme: Boolean): Theme = if (isSystemInDarkTheme) dark else light

    /**
     * One complete theme for a single mode. isDark is stored rather than derived from whether this
     * Theme sits in light or dark. font is nullable, as are the fonts in Lists.Title and in
     * Instructions.
     */
    @Serializable
    data class Theme(
        val isDark: Boolean,
        val colors: Colors,
        val font: StorytellerFont?,
        val primitives: Primitives,
        val lists: Lists,
        val tiles: Tiles,
        val player: PlayerTheme,
        val buttons: ButtonsTheme,
        val instructions: Instructions,
        val search: Search,
    ) {
        /**
         * Named palette colours; white and black each come in three shades.
         */
        @Serializable
        data class Colors(
            val primary: Int,
            val success: Int,
            val alert: Int,
            val white: Shades,
            val black: Shades,
        ) {
            @Serializable
            data class Shades(val primary: Int, val secondary: Int, val tertiary: Int)
        }

        /**
         * ButtonsTheme keeps a separate cornerRadius of its own.
         */
        @Serializable
        data class Primitives(val cornerRadius: Int)

        /**
         * Story list layout: grid and row spacing and insets, the list title, the background
         * colour, and two switches, one for opening the player and one for animating tiles when
         * their order changes.
         */
        @Serializable
        data class Lists(
            val grid: Grid,
            val row: Row,
            val title: Title,
            val backgroundColor: Int,
            val enablePlayerOpen: Boolean,
            val animateTilesOnReorder: Boolean,
        ) {
            /**
             * columns is a count of columns, not a size; the insets pad the top and bottom of the
             * grid.
             */
            @Serializable
            data class Grid(val tileSpacing: Int, val columns: Int, val topInset: Int, val bottomInset: Int)

            @Serializable
            data class Row(val tileSpacing: Int, val startInset: Int, val endInset: Int)

            @Serializable
            data class Title(
                val textSize: Int,
                val textCase: TextCaseTheme,
                val lineHeight: Int,
                val font: StorytellerFont?,
            )
        }

        /**
         * Title at this level holds text size, line height and alignment. Title colours sit in
         * each tile shape's own title class.
         */
        @Serializable
        data class Tiles(
            val title: Title,
            val circularTile: CircularTile,
            val rectangularTile: RectangularTile,
            val chip: Chip,
        ) {
            /** alignment is a Gravity value. */
            @Serializable
            data class Title(val textSize: Int, val lineHeight: Int, val alignment: Int)

            /**
             * Colours and images of a tile's live chip, kept separately for read and unread
             * stories; borderColor and both images may be null.
             */
            @Serializable
            data class LiveChip(
                val unreadBackgroundColor: Int,
                val unreadImage: StorytellerDrawable?,
                val unreadTextColor: Int,
                val readTextColor: Int,
                val readBackgroundColor: Int,
                val borderColor: Int?,
                val readImage: StorytellerDrawable?,
            )

            /**
             * Border colour and border width are set separately for read and unread tiles; padding
             * is a single value.
             */
            @Serializable
            data class CircularTile(
                val title: CircularTitle,
                val unreadBorderColor: Int,
                val readBorderColor: Int,
                val unreadBorderWidth: Int,
                val readBorderWidth: Int,
                val liveChip: LiveChip,
                val padding: Int,
            ) {
                @Serializable
                data class CircularTitle(val unreadTextColor: Int, val readTextColor: Int)
            }

            /**
             * RectangularChip holds only an alignment; chip text size and border colour are held
             * once, in Tiles.chip.
             */
            @Serializable
            data class RectangularTile(
                val title: RectangularTitle,
                val unreadIndicator: UnreadIndicator,
                val chip: RectangularChip,
                val liveChip: LiveChip,
            ) {
                @Serializable
                data class RectangularTitle(val textColor: Int)

                @Serializable
                data class UnreadIndicator(val alignment: Int, val backgroundColor: Int, val textColor: Int, val textSize: Int)

                @Serializable
                data class RectangularChip(val alignment: Int)
            }

            /**
             * borderColor is nullable, so a chip may have no border colour.
             */
            @Serializable
            data class Chip(val textSize: Int, val borderColor: Int?)
        }

        /**
         * Five flags turn player elements on or off; the icons and the live chip are styled
         * separately.
         */
        @Serializable
        data class PlayerTheme(
            val showStoryIcon: Boolean,
            val showTimestamp: Boolean,
            val showShareButton: Boolean,
            val showLikeButton: Boolean,
            val showCaption: Boolean,
            val icons: Icons,
            val liveChip: LiveChipPlayerTheme,
        ) {
            /**
             * Each icon is nullable. Like has one drawable for before liking and one for after.
             */
            @Serializable
            data class Icons(
                val share: StorytellerDrawable?,
                val refresh: StorytellerDrawable?,
                val close: StorytellerDrawable?,
                val back: StorytellerDrawable?,
                val like: Like,
            ) {
                @Serializable
                data class Like(val initial: StorytellerDrawable?, val liked: StorytellerDrawable?)
            }

            /** A set image replaces the whole chip; otherwise the gradient, if set, replaces the background. */
            @Serializable
            data class LiveChipPlayerTheme(
                val image: StorytellerDrawable?,
                val backgroundColor: Int,
                val backgroundGradient: Gradient?,
                val textColor: Int,
                val borderColor: Int?,
                val borderWidth: Int,
            )
        }

        @Serializable
        data class ButtonsTheme(
            val backgroundColor: Int,
            val cornerRadius: Int,
            val textColor: Int,
            val textCase: TextCaseTheme,
        )

        /**
         * show turns the instructions on or off. Only the heading has a text case and a font; the
         * subheading has just a colour.
         */
        @Serializable
        data class Instructions(
            val show: Boolean,
            val headingColor: Int,
            val headingTextCase: TextCaseTheme,
            val headingFont: StorytellerFont?,
            val subHeadingColor: Int,
            val backgroundColor: Int,
            val icons: Icons,
            val button: Button,
        ) {
            @Serializable
            data class Icons(
                val forward: StorytellerDrawable?,
                val pause: StorytellerDrawable?,
                val back: StorytellerDrawable?,
                val move: StorytellerDrawable?,
            )

            @Serializable
            data class Button(val backgroundColor: Int, val textColor: Int)
        }

        /**
         * backIcon may be null. Text holds the search text's size, line height, case and letter
         * spacing, and letterSpacing is the only Float in the theme.
         */
        @Serializable
        data class Search(val backIcon: StorytellerDrawable?, val text: Text) {
            @Serializable
            data class Text(val textSize: Int, val lineHeight: Int, val textCase: TextCaseTheme, val letterSpacing: Float)
        }

        /** A two-colour linear gradient between two anchors of the filled area. */
        @Serializable
        data class Gradient(
            val startColor: Int,
            val endColor: Int,
            val startPosition: GradientPosition,
            val endPosition: GradientPosition,
        ) {
            /**
             * Nine anchors in a three-by-three grid. For example, a gradient from TopCenter to
             * BottomCenter runs vertically, and one from TopLeft to BottomRight runs diagonally.
             */
            enum class GradientPosition {
                TopLeft, TopCenter, TopRight,
                CenterLeft, CenterCenter, CenterRight,
                BottomLeft, BottomCenter, BottomRight,
            }
        }
    }
}
