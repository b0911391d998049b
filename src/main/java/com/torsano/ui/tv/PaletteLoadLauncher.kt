/*
 * Wraps palette extraction so that launch suspends until a fresh PaletteLoader has fetched the
 * image and delivered its colors.
 */
package com.torsano.ui.tv

import androidx.compose.ui.graphics.Color
import coil.ImageLoader
import coil.request.ImageRequest
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a [PaletteLoader] on [Dispatchers.Default].
 */
class PaletteLoadLauncher(
    private val imageLoader: ImageLoader,
    private val request: ImageRequest,
    private val onPalette: (ImmutableList<Color>) -> Unit
) {
    /**
     * onPalette runs on a Default-dispatcher thread, not on the caller's, so it must be callable
     * from a background thread.
     */
    suspend fun launch() = withContext(Dispatchers.Default) {

        PaletteLoader(imageLoader, request, onPalette).load(
        )
    }
}
