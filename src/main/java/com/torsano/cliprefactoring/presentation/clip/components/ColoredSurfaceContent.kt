package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.c_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.p_2
import app.media.metadata.MetadataParser

class ColoredSurfaceContent(
    private val containerColor: Long,
    private val contentColor: Long,
    private val enabled: Boolean,
    private val modifier: p_2,
    private val start: Long,
    private val end: Long,
    private val changedFlags: Int,
) : Function2<i_2, Int, Unit> {
    override fun invoke(
        composer: i_2,
        @Suppress("unused") _instrumentation: Int,
    ) {
        // start and end are both Long, so swapping them still compiles. All arguments are
        // positional, and changedFlags gets bit 1 forced on.
        MetadataParser.PlaybackTimeBar(containerColor, contentColor, enabled, modifier, start, end, composer, c_2.f0(changedFlags or 1))
    }
}
