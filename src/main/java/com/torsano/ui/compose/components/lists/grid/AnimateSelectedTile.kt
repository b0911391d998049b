package com.torsano.ui.compose.components.lists.grid

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.tile.TileModel

internal suspend fun animateSelectedTile(
    selectedItem: String?,
    item: TileModel,
    enabled: () -> Boolean,
    index: Int,
    scale: Animatable<Float, AnimationVector1D>,
    onScaleComplete: () -> Unit,
    animationInProgress: MutableState<Boolean>
) {
    // Only the tile whose id equals selectedItem animates, and only while enabled() is true and no
    // other animation holds the flag.
    if (selectedItem != null && selectedItem == item.tileId && enabled() && !animationInProgress.value) {
        animationInProgress.value = true

        try {
            index.tileScaleAnimationImpl(selectedItem, scale, onScaleComplete)
        } finally {
            // Cleared only after the suspending call returns or is cancelled, so clicks stay blocked
            // for its whole run.
            animationInProgress.value = false
        }
    }
}
