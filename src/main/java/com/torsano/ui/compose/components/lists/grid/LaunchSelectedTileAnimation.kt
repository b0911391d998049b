/*
 * Switches to the coroutine context l0_2.e and passes every argument unchanged to
 * animateSelectedTile, which plays the scale animation only on the tile whose tileId matches
 * selectedItem.
 */
package com.torsano.ui.compose.components.lists.grid

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.l0_2
import kotlinx.coroutines.withContext
import app.tile.TileModel

internal suspend fun launchSelectedTileAnimation(
    selectedItem: String?,
    item: TileModel,
    enabled: () -> Boolean,
    index: Int,
    scale: Animatable<Float, AnimationVector1D>,
    onScaleComplete: () -> Unit,
    animationInProgress: MutableState<Boolean>,
) = withContext(l0_2.e) {
    // withContext suspends until this returns, so the caller's LaunchedEffect stays active for the
    // whole animation, and cancelling the effect cancels the animation.
    animateSelectedTile(
        selectedItem = selectedItem,
        item = item,
        enabled = enabled,
        index = index,
        scale = scale,
        onScaleComplete = onScaleComplete,
        animationInProgress = animationInProgress
    )
}
