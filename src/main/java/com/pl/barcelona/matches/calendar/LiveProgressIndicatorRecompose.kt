/*
 * Keeps the six arguments in a closure and passes them in the same order to LiveProgressIndicator
 * whenever the returned lambda is composed.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

fun LiveProgressIndicatorRecompose(
    modifier: Modifier,
    color: Color,
    strokeWidth: Dp,
    size: Dp,
    display: Boolean,
    content: @Composable () -> Unit
): @Composable () -> Unit {
    return { LiveProgressIndicator(modifier, color, strokeWidth, size, display, content) }
}
