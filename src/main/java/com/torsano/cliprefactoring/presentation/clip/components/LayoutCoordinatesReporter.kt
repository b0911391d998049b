/*
 * Positioning callback that reports the node's bounds in root coordinates, clipped by its
 * ancestors.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import kotlin.jvm.internal.Lambda

class LayoutCoordinatesReporter(
    private val onPositioned: (Any?) -> Unit
) : Lambda<Unit>(1), (LayoutCoordinates) -> Unit {
    override fun invoke(
        coordinates: LayoutCoordinates
    ) = onPositioned(
        coordinates.findRootCoordinates().localBoundingBoxOf(coordinates, true)
    )
}
