/*
 * Loads the pending scroll tile into the tile source through loadTileAt with the current ids to
 * expand and lifecycle state. It skips this on leanback devices and when no tile is set.
 */
package com.torsano.ui.compose.components.lists

import android.content.Context
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import app.base.ClipUtils
import app.tiles.TileSource
import com.torsano.ui.compose.ScrollTileModel

private suspend fun loadTileIfVisible(
    context: Context,
    totalTile: State<ScrollTileModel?>,
    tileSource: TileSource,
    idsToExpand: State<List<String>>,
    lifecycleState: State<Lifecycle.State>
) {
    // exit early on leanback devices
    if (ClipUtils.isLeanbackDevice(context)) return

    // Each State is read once, when this function is called.
    val tile = totalTile.value
    if (tile != null) {
        loadTileAt(
            idsToExpand = idsToExpand.value,
            lifecycleState = lifecycleState.value,
            tileSource = tileSource,
            tile = tile
        )
    }
}
