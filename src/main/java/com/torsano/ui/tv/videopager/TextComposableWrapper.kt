/*
 * Composable that draws the given text with PlayerLabel, passing the modifier through unchanged.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.recommendation.PlayerLabel

@Composable
internal fun TextComposableWrapper(modifier: Modifier, text: String) {
    PlayerLabel(modifier, text)
}
