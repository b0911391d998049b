package com.pl.barcelona.core.compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Both families are built once at class load. Each entry is a font resource with its weight and
 * style; the italic entries sit beside the upright ones of the same weight.
 */
object BarcelonaFontFamilies {
    @JvmField
    val condensedFontFamily = FontFamily(listOf(Font(2131296265, FontWeight.W800), Font(2131296266, FontWeight.W800, FontStyle.Italic), Font(2131296267, FontWeight.W900), Font(2131296268, FontWeight.ExtraLight), Font(2131296260, FontWeight.Light), Font(2131296261, FontWeight.Light, FontStyle.Italic), Font(2131296262, FontWeight.Normal), Font(2131296263, FontWeight.Normal, FontStyle.Italic), Font(2131296264, FontWeight.Medium)))
    @JvmField
    val normalFontFamily = FontFamily(listOf(Font(2131296273, FontWeight.W800), Font(2131296274, FontWeight.W800, FontStyle.Italic), Font(2131296275, FontWeight.W900), Font(2131296256, FontWeight.Light), Font(2131296257, FontWeight.Light, FontStyle.Italic)))
}
