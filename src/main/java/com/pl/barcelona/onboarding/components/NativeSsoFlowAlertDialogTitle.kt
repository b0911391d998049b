/*
 * Supplies the alert dialog's title as a composable slot. It is a centred, bold, dark grey string
 * resource with the same padding and colour as the dialog text.
 */
package com.pl.barcelona.onboarding.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.typography

/**
 * copy keeps every other bodyLarge setting and replaces only the font size, with 18 sp. The
 * fontWeight argument of Text then applies bold on top of that style.
 */
internal val NativeSsoFlowAlertDialogTitle: @Composable () -> Unit = {
    // Unlike the dialog text, which passes typography.bodyLarge as is, the title builds its style
    // from it together with fontSize.
    Text(
        text = stringResource(2132018286),
        modifier = Modifier.padding(vertical = 2.dp),
        color = Color.DarkGray,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = typography(BarcelonaFont.CONDENSED).bodyLarge.copy(fontSize = 18.sp),
    )
}
