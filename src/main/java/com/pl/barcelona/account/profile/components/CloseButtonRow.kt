/*
 * Lays out a bold black 16 sp title and a close icon across the full width. The icon calls
 * onClose.
 */
package com.pl.barcelona.account.profile.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.pl.barcelona.matches.standings.CloseIcon

/**
 * The heading row of a profile overlay: its title, and the close button at the end.
 */
@Composable
fun CloseButtonRow(modifier: Modifier = Modifier, title: String, onClose: () -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title the width the icon leaves free, so a long title wraps instead
        // of pushing the icon out of the row.
        Text(text = title, color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
        // Always shown. Passing visible = true means the row never hides its close control.
        CloseIcon(visible = true, onDismiss = onClose)
    }
}
