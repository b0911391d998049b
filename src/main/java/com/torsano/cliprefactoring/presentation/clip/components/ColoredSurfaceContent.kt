package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.clip.ui.PlaybackTimeBar

class ColoredSurfaceContent(
    private val containerColor: Long,
    private val contentColor: Long,
    private val enabled: Boolean,
    private val modifier: Modifier?,
    private val start: Long,
    private val end: Long,
    private val changedFlags: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // start and end are both Long, so swapping them still compiles. All arguments are
        // positional.
        PlaybackTimeBar(containerColor, contentColor, enabled, modifier, Color(start.toULong()), Color(end.toULong()))
    }
}
