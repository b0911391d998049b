/*
 * Keys reorderable grid items by tile id, ignoring their index.
 */
package com.torsano.ui.compose.components.lists.grid

import app.tile.TileModel

internal val scrollableTileKey: (Int, TileModel) -> String = { _, tile ->
    tile.id
}
