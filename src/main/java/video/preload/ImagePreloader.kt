/*
 * Starts a Coil download of an image URL with disk caching enabled. It records the returned
 * Disposable both on the request listener and in the ImageCacheConfig, keyed by the caller's
 * listener.
 */
package video.preload

import android.content.Context
import app.di2.ImageCacheConfig
import app.di2.PreloadRequestListener
import app.stories.StatusRepository
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.torsano.data.preloading.PreloadResultLambda

class ImagePreloader(
    private val context: Context,
    statusRepo: StatusRepository,
    val registry: ImageCacheConfig,
    private val imageLoader: ImageLoader,
) {
    fun prefetchImage(url: String, listener: PreloadListener) {
        val requestListener = PreloadRequestListener(PreloadResultLambda(this, listener))
        val request = ImageRequest.Builder(context)
            .data(url)
            .diskCachePolicy(CachePolicy.ENABLED)
            .listener(requestListener)
            .build()
        val disposable = imageLoader.enqueue(request)
        // The Disposable exists only once enqueue returns, so it is attached after the request has
        // already been queued.
        requestListener.target = disposable
        registry.addDisposable(listener, disposable)
    }
}
