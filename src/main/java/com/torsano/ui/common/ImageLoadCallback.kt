/*
 * Forwards an image request result, which may be null, to the loading manager's image listener
 * along with the target.
 */
package com.torsano.ui.common

import app.clips4.TvClipIndexWithPreFetcher
import app.di2.LoadingManager
import coil.request.Disposable

class ImageLoadCallback(
    private val host: LoadingManager,
    private val target: TvClipIndexWithPreFetcher
) : (Disposable?) -> Unit {
    override fun invoke(result: Disposable?) {
        host.imageListener.onResult(target, result)
    }
}
