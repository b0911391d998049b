/*
 * Launches a tile refresh on the given scope without waiting, and each call starts its own
 * coroutine.
 */
package com.torsano.ui.home

import kotlinx.coroutines.launch
import app.services.StorytellerCoroutineScope
import app.tiles.TileSource

class LaunchHomeRefreshAction(
    private val scope: StorytellerCoroutineScope,
    private val loader: TileSource
) : () -> Unit {
    override fun invoke() {
        scope.launch { HomeRefreshCoroutine(loader) }
    }
}
