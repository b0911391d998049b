/*
 * Fetches tiles from the given source, exactly as HomeLoadCoroutine does.
 */
package com.torsano.ui.home

import app.tiles.TileSource

suspend fun HomeRefreshCoroutine(loader: TileSource) {
    loader.fetchTiles()
}
