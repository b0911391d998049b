/*
 * Holds a tile's solid color together with an optional theme gradient.
 */
package app.theme.tiles

import androidx.compose.ui.graphics.Color
import com.torsano.domain.entities.theme.builders.UiTheme

data class RoundTileBackground(
    val color: Color,
    val gradient: UiTheme.Theme.Gradient?
)
