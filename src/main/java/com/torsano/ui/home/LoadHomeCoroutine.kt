/*
 * A suspend block that asks the tile source to fetch tiles; the scope argument is not used.
 */
package com.torsano.ui.home

import app.tiles.TileSource
import kotlinx.coroutines.CoroutineScope

internal class LoadHomeCoroutine(
    private val repository: TileSource
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        repository.fetchTiles()
    }
}
