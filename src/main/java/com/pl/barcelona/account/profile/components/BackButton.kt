/*
 * Draws a 24 dp back arrow that runs onClick when tapped. It is tinted white or black by
 * whiteColor, and the caller sets its start padding.
 */
package com.pl.barcelona.account.profile.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pl.barcelona.R

/**
 * The back arrow of a profile overlay, white on dark screens and black on light ones.
 */
@Composable
fun BackButton(paddingStartDp: Dp, whiteColor: Boolean, onClick: () -> Unit) {
    // clickable comes after padding and size, so only the 24 dp icon takes taps. The 16 dp above
    // and below and the caller's start padding do not respond.
    Icon(
        painterResource(R.drawable.ic_arrow_back),
        contentDescription = null,
        tint = if (whiteColor) Color.White else Color.Black,
        modifier = Modifier
            .padding(start = paddingStartDp, top = 16.dp, bottom = 16.dp)
            .size(24.dp)
            .clickable(onClick = onClick)
    )
}
