/*
 * Appends a 9:16 width-to-height aspect ratio to any modifier passed in.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Modifier

object AspectRatioModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier.aspectRatio(9f / 16f)
}
