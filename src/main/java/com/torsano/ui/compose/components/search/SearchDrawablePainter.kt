/*
 * Draws a drawable resource as a Compose Image through ThemedIconPainter, which gets the theme,
 * the composition's context and a size defaulting to 24. The null content description marks the
 * image as decorative for accessibility services.
 */
package com.torsano.ui.compose.components.search

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.theme.ThemedIconPainter
import com.torsano.domain.entities.theme.builders.UiTheme

@Composable
fun DrawableImage(
    modifier: Modifier = Modifier,
    @DrawableRes drawableRes: Int,
    theme: UiTheme.Theme,
    size: Float = 24f,
) {
    val context = LocalContext.current
    Image(
        painter =
            ThemedIconPainter(
                context = context,
                drawable = drawableRes,
                theme = theme,
                size = size,
            ),
        contentDescription = null,
        modifier = modifier,
    )
}
