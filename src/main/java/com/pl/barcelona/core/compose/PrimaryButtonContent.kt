/*
 * Draws a primary button's inner content inside an animated content block, switching on the
 * loading flag passed to invoke while the icon, label, style, color and enabled state come from
 * the constructor.
 */
package com.pl.barcelona.core.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.h
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale

internal class PrimaryButtonContent(
    private val icon: (@Composable () -> Unit)?,
    private val text: String,
    private val textStyle: TextStyle?,
    private val textColor: Color?,
    private val enabled: Boolean
) {
    // Shows a progress indicator while loading, otherwise the optional icon and the upper-cased label.
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        isLoading: Boolean
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.h(26.dp)
            )
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a null icon only the label shows; otherwise the icon sits 8 dp before it.
                icon?.invoke()

                // Locale.ROOT keeps upper-casing independent of the device language. Without
                // textColor the label uses Color.b at alpha 1 when enabled and 0.3 when disabled;
                // without textStyle it uses the condensed h style with weight l.
                Text(
                    text = text.uppercase(Locale.ROOT),
                    color = textColor ?: Color.b.copy(
                        alpha = if (enabled) 1f else 0.3f
                    ),
                    style = textStyle ?: typography(BarcelonaFont.CONDENSED).h.copy(
                        fontWeight = FontWeight.l
                    ),
                )
            }
        }
    }
}
