/*
 * Suspends while the given tile source fetches its tiles.
 */
package com.torsano.ui.home

import app.tiles.TileSource

suspend fun HomeLoadCoroutine(loader: TileSource) {
    loader.fetchTiles()
}
