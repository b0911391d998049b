/*
 * Builds a tile's click handler that reports the tile id only while no scale animation is running.
 */
package com.torsano.ui.compose.components.lists.grid

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.tile.TileModel

internal fun selectedTileClick(
    scale: Animatable<Float, AnimationVector1D>,
    onTileClick: (String) -> Unit,
    item: TileModel,
    animationInProgress: MutableState<Boolean>
): () -> Unit = {
    if (!scale.isRunning && !animationInProgress.value) {
        // Passes item.id, not the tileId that the animation matches against.
        onTileClick(item.id)
    }
}
