/*
 * Supplies the body text of the alert dialog as a composable slot. It shows a centred, dark grey
 * string resource with small vertical padding in the condensed font.
 */
package com.pl.barcelona.onboarding.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.typography

internal val NativeSsoFlowAlertDialogText: @Composable () -> Unit = {
    // Uses typography.bodyLarge unchanged, with no size or weight override as the title has.
    Text(
        text = stringResource(2132018287),
        modifier = Modifier.padding(vertical = 2.dp),
        color = Color.DarkGray,
        textAlign = TextAlign.Center,
        style = typography(BarcelonaFont.CONDENSED).bodyLarge,
    )
}
