/*
 * Placement callback that puts one child at x startPadding, y 0, mirrored by placeRelative in
 * right-to-left layouts.
 */
package com.torsano.ui.common.clip

import androidx.compose.ui.layout.Placeable

class SinglePlaceLambda(
    private val placeable: Placeable,
    private val startPadding: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope): Unit = scope.run {
        placeable.placeRelative(
            x = startPadding,
            y = 0
        )
    }
}
