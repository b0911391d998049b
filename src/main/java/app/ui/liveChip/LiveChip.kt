/*
 * Draws the live chip from the player's live-chip theme. If the theme has an image, that image
 * replaces everything else and the function returns. Previews show a bundled drawable, and at
 * runtime Coil loads the theme image. Without an image, the chip is a centered box with the
 * gradient background when one is set and a plain background otherwise. A border is added only
 * when a border color exists, and the box holds bold LIVE text in the theme font.
 */
package app.ui.liveChip

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di2.getDrawableValue as imageModelOf
import uiutils.thenIf
import app.utils.toComposeFontFamily
import coil.compose.AsyncImage
import com.torsano.domain.entities.theme.builders.StorytellerFontWeight
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.pager.components.header.chips.LiveChipBackgroundModifier
import com.torsano.ui.pager.components.header.chips.LiveChipBorderModifier
import com.torsano.ui.pager.components.header.chips.LiveChipGradientModifier

object LiveChip {
@Composable
fun LiveChipContent(theme: UiTheme.Theme,modifier: Modifier = Modifier) {
    val liveChipTheme = theme.player.liveChip
    if (liveChipTheme.image != null) {
        // LocalInspectionMode is true inside Compose previews, where the remote image cannot be
        // loaded.
        if (LocalInspectionMode.current) {
            // Bundled drawable shown in previews instead of the remote image
            Image(
                painter = painterResource(2131231452),
                contentDescription = null,
                modifier = modifier,
                contentScale = ContentScale.Fit
            )
        } else {
            // imageModelOf turns the theme's image value into a model AsyncImage can load; Fit
            // scales it to fit inside the modifier's bounds and keeps its aspect ratio.
            AsyncImage(
                model = imageModelOf(liveChipTheme.image),
                contentDescription = null,
                modifier = modifier,
                contentScale = ContentScale.Fit
            )
        }
        return
    }
    val gradient = liveChipTheme.backgroundGradient
    // The gradient and plain background conditions are opposites, so exactly one applies; each
    // modifier is remembered per liveChipTheme and rebuilt only when that theme changes.
    Box(
        modifier = modifier
            .wrapContentSize(Alignment.Center)
            .thenIf(
                gradient != null,
                remember(liveChipTheme) { LiveChipGradientModifier(liveChipTheme) }
            ).thenIf(
                gradient == null,
                remember(liveChipTheme) { LiveChipBackgroundModifier(liveChipTheme) }
            ).thenIf(
                liveChipTheme.borderColor != null,
                remember(liveChipTheme) { LiveChipBorderModifier(liveChipTheme) }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Bold is requested twice, once in the font family lookup and again in the text style.
        val fontFamily = theme.font.toComposeFontFamily(StorytellerFontWeight.BOLD)
        // The text size comes from the tiles chip theme, not the live-chip theme, while the color
        // is the live chip's textColor.
        Text(
            text = "LIVE",
            modifier = Modifier.padding(start = 5.5.dp, top = 0.5.dp, end = 5.5.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color(liveChipTheme.textColor),
                fontSize = theme.tiles.chip.textSize.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = fontFamily
            )
        )
    }
}
}
