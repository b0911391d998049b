/*
 * Row content that shows the CTA text from the given data in upper case, in white, at 14 sp,
 * medium weight, in the condensed Barcelona font.
 */
package com.pl.barcelona.core.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.pl.barcelona.core.common.LoadAdsCoroutine
import java.util.Locale

class MatchDetailsCtaText(private val ctaData: LoadAdsCoroutine) : @Composable RowScope.() -> Unit {

    @Composable
    override fun RowScope.invoke() {
        Text(
            text = ctaData.text.uppercase(Locale.ROOT),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = BarcelonaFont.CONDENSED.fontFamily
        )
    }
}
