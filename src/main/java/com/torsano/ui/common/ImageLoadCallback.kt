package com.torsano.ui.common

import app.clips4.TvClipIndexWithPreFetcher
import app.di2.LoadingManager
import coil.request.d_2

/**
 * Forwards each result to host.imageListener, paired with the target captured at construction.
 */
class ImageLoadCallback(
    private val host: LoadingManager,
    private val target: TvClipIndexWithPreFetcher
) : (d_2) -> Unit {
    override fun invoke(result: d_2) {
        host.imageListener.onResult(target, result)
    }
}
