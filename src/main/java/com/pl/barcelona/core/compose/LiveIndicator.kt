package com.pl.barcelona.core.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.pl.barcelona.core.R

/**
 * The dot before the live take-over's "LIVE" label, in the label's mint.
 */
@Composable
fun LiveIndicator(modifier: Modifier = Modifier) {
    Box(modifier.background(Color(LocalContext.current.getColor(R.color.mint)), CircleShape))
}
