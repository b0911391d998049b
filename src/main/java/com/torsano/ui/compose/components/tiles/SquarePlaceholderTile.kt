/*
 * Draws a placeholder tile: a 2:3 box filled with a vertical gradient, with up to two title bars
 * stacked at its bottom. Selection chooses the gradient palette and whether the bars are tinted or
 * transparent. The theme's title gravity sets the bars' alignment, and the title's text size and
 * line height set their height.
 */
package com.torsano.ui.compose.components.tiles

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Brush
import app.theme.tiles.TileColorPalettes
import com.torsano.domain.entities.theme.builders.UiTheme

/**
 * When showTiles is false, the column stays empty and only the gradient box is drawn.
 */
@Composable
fun SquarePlaceholderTile(
    theme: UiTheme.Theme,
    isSelected: Boolean,
    showTiles: Boolean,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its size constraints apply before the 2:3 aspect
    // ratio. Padding follows the background, so the gradient also fills the padded margin while
    // the bars sit inside it.
    Box(
        modifier =
            modifier
                .aspectRatio(0.6666667f)
                .background(
                    if (isSelected) {
                        Brush.verticalGradient(
                            TileColorPalettes.defaultPalette,
                        )
                    } else {
                        Brush.verticalGradient(
                            TileColorPalettes.alternatePalette,
                        )
                    },
                ).padding(horizontal = 10.dp, vertical = 9.dp),
    ) {
        val titleTheme = theme.tiles.title
        // Map the title's horizontal gravity to the column alignment
        val gravity = titleTheme.alignment and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK
        // START|TOP and START|BOTTOM both reduce to START; the vertical bits are dropped.
        val lines =
            when (gravity) {
                Gravity.START -> Alignment.Start
                Gravity.END -> Alignment.End
                else -> Alignment.CenterHorizontally
            }
        // Placing the column at BottomCenter keeps the bars against the tile's bottom padding edge
        // however tall the tile is.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = lines,
        ) {
            if (showTiles) {
                TitlePlaceholder(
                    theme = theme,
                    isSelected = isSelected,
                    modifier = Modifier.fillMaxWidth(),
                )

                // The second bar spans 53% of the width, so the pair looks like a two-line title
                // with a shorter last line.
                TitlePlaceholder(
                    theme = theme,
                    isSelected = isSelected,
                    modifier = Modifier.fillMaxWidth(.53f),
                )
            }
        }
    }
}

/**
 * Measures its content with the incoming constraints and keeps that width, but reports a height
 * taken from the title theme instead of the measured one.
 */
@Composable
private fun TitlePlaceholder(
    theme: UiTheme.Theme,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
) = Box(
    modifier =
        modifier
            .background(
                if (!isSelected) {
                    Color.Transparent
                } else {
                    // Selected tiles get translucent white bars with an alpha of 0x1A out of 0xFF.
                    // Unselected bars are transparent but still take up their space.
                    Color(0x1AFFFFFF)
                },
                CircleShape,
            ).layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                val titleTheme = theme.tiles.title
                val height =
                    with(titleTheme) {
                        // Uses the text size when it is below the line height, otherwise the line
                        // height minus 2. For example, size 14 and line height 12 give 10 dp.
                        if (textSize >= lineHeight) lineHeight - 2 else textSize
                    }.dp

                // placeRelative mirrors x in right-to-left layouts, so offset 0 puts the child at
                // the start edge in either direction.
                layout(placeable.width, height.roundToPx()) {
                    placeable.placeRelative(0, 0)
                }
            },
)
