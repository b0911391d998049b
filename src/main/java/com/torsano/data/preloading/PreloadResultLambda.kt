package com.torsano.data.preloading

import coil.request.Disposable
import video.preload.ImagePreloader
import video.preload.PreloadListener

/**
 * Forwards an image request result for a [PreloadListener] to the registry of the [ImagePreloader].
 *
 */
internal class PreloadResultLambda(
    private val manager: ImagePreloader,
    private val listener: PreloadListener,
) : (Disposable?) -> Unit {
    /**
     * Makes no decision itself; each result is handed to the registry together with its listener.
     */
    override fun invoke(result: Disposable?) {
        manager.registry.removeDisposable(
            listener,
            result!!,
        )
    }
}
