/*
 * Appends a run of text to an AnnotatedString builder under a span that uses the app's normal font
 * family and the colour fixed at construction, and it is bold only when isBold is true. It is
 * shaped as a three-argument function so other builders, such as PrivacyPolicySpace, can take it
 * as a parameter.
 */
package com.pl.barcelona.store.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.pl.barcelona.core.compose.BarcelonaFont

internal class PrivacyPolicyBaseText(
    private val textColor: Color,
) : Function3<AnnotatedString.Builder, String, Boolean, Unit> {
    override operator fun invoke(
        builder: AnnotatedString.Builder,
        text: String,
        isBold: Boolean,
    ) {
        with(builder) {
            withStyle(
                style = SpanStyle(
                    fontFamily = BarcelonaFont.NORMAL.fontFamily,
                    fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
                    color = textColor,
                ),
            ) {
                // The style applies only to text appended inside this block, so later appends on
                // the same builder are unaffected.
                append(text)
            }
        }
    }
}
