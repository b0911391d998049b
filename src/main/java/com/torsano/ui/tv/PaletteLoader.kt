/*
 * Turns a loaded image into its dominant colors, ordered from most to least common, and hands them
 * to onPalette.
 */
package com.torsano.ui.tv

import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.toImmutableList
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.collections.immutable.ImmutableList
import androidx.palette.graphics.Palette

/**
 * Loads a palette from the given [request] using the provided
 * [imageLoader]. The resulting colors are forwarded to [onPalette].
 */
class PaletteLoader(
    private val imageLoader: ImageLoader,
    private val request: ImageRequest,
    private val onPalette: (ImmutableList<Color>) -> Unit
) {

    suspend fun load() {
        val result = imageLoader.execute(request)
        // An error result returns at once, and onPalette is not called.
        val success = result as? SuccessResult ?: return
        // The cast assumes a bitmap-backed drawable, and any other drawable type throws
        // ClassCastException.
        val bitmap = (success.drawable as BitmapDrawable).bitmap

        val palette = Palette.from(bitmap).maximumColorCount(3).generate()
        val p = palette.swatches
        // Swatches are sorted by pixel population, so the most common color comes first.
        val colors = (p.sortedByDescending { it.population }
          .map { swatch -> Color(swatch.rgb) }
          .toMutableList())
        // A single swatch is doubled, for example [red] becomes [red, red], so that a linear
        // gradient, which needs two colors, can use it. An empty list stays empty.
        if (colors.size == 1) {
            colors += colors.last()
        }

        onPalette(colors.toImmutableList())
    }
}
