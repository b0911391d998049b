/*
 * Renders the clickable label of a dialog as a Compose function object. It shows a bold, centred,
 * black string resource in the condensed font's bodyLarge style, enlarged to 18.sp. Tapping the
 * label calls the onDismissed callback passed in.
 */
package com.pl.barcelona.onboarding.components

import androidx.compose.foundation.clickable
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
import com.pl.barcelona.onboarding.R

internal class NativeSsoFlowAlertDialogContent(
    private val onDismissed: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The clickable modifier comes before padding, so the 8.dp padding is part of the tap
        // area.
        Text(
            modifier = Modifier
                .clickable(onClick = onDismissed)
                .padding(8.dp),
            text = stringResource(R.string.onboarding_restart_dialog_button_go_back),
            style = typography(BarcelonaFont.CONDENSED).bodyLarge.copy(fontSize = 18.sp),
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
