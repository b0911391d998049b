/*
 * Starts tile loading in a new coroutine on the given scope and returns at once, so repeated calls
 * launch separate loads.
 */
package com.torsano.ui.home

import kotlinx.coroutines.launch
import app.services.StorytellerCoroutineScope
import app.tiles.TileSource

class LaunchHomeLoadAction(
    private val scope: StorytellerCoroutineScope,
    private val loader: TileSource
) : () -> Unit {
    override fun invoke() {
        scope.launch { HomeLoadCoroutine(loader) }
    }
}
