package tilestyle

import androidx.compose.ui.graphics.Color

/** The ring around a round tile: its colour and, when the theme gives one, its width in dp. */
data class TileBorder(val color: Color, val width: Int?)
