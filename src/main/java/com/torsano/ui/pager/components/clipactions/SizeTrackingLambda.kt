package com.torsano.ui.pager.components.clipactions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.m_2

private class SizeTrackingLambda(private val sizeState: MutableState<Z.j>) {
    operator fun invoke(coordinates: m_2) {
        val size = coordinates.i()
        // Each layout pass overwrites the state, so readers see the latest measured size.
        sizeState.value = Z.j(size)
    }
}
