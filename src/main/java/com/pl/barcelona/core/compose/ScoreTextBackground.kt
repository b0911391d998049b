/*
 * Modifier that draws a translucent rounded backdrop behind score text. It uses a colour resource
 * at 20% alpha, with corners rounded to 6 percent of the shape size.
 */
package com.pl.barcelona.core.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.pl.barcelona.R

fun Modifier.scoreTextBackground(context: Context): Modifier {
    // ஸ்கோரின் பின்னணி நிறம்/வடிவம்
    return this.background(
        Color(context.getColor(R.color.cardview_shadow_end_color))
            .copy(alpha = .2f),
        RoundedCornerShape(6)
    )
}
