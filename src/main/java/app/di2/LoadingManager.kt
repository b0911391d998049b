/*
 * Wraps a Coil ImageLoader for two kinds of image loads. loadImage enqueues an asynchronous
 * request that draws into an image view and returns its Disposable. loadBitmap suspends until the
 * image is fetched and returns it as a Bitmap. The preloaders and request registry are held
 * alongside so callers can reach them through this object.
 */
package app.di2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.appcompat.widget.AppCompatImageView
import app.di2.NumberUtils.parseUriOrEmpty
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import video.preload.ImagePreloader
import video.preload.VideoPreloadService as VideoPreloader

class LoadingManager(
    private val context: Context,
    private val imagePreloadService: ImagePreloader,
    private val videoPreloadService: VideoPreloader,
    private val requestRegistry: ImageCacheConfig?,
    private val imageLoader: ImageLoader,
) {
    /** The image preloader; its registry keeps each owner's pending requests. */
    internal val imageRequestManager get() = imagePreloadService


    fun loadImage(
        image: AppCompatImageView,
        url: String?,
        callback: ActionManager = CalendarViewModel,
        transformed: Boolean = false,
    ): Disposable {
        // A URL whose parsing throws becomes Uri.EMPTY, so a request is still enqueued.
        val uri = url.parseUriOrEmpty()
        val request = ImageRequest.Builder(image.context).apply {
            data(uri)
            target(image)
            listener(callback)
            if (transformed) {
                // Circle cropping is applied only when transformed is true.
                transformations(CircleCropTransformation())
            }
        }.build()
        // Returns immediately. The Disposable can cancel the load or report when it is done.
        return imageLoader.enqueue(request)
    }

    /**
     * Builds the request with the passed context, not the one held by the class.
     */
    suspend fun loadBitmap(
        imageUrl: String?,
        context: Context
    ): Bitmap? {
        // A null, empty or whitespace-only URL returns null without making any request.
        if (imageUrl.isNullOrBlank()) return null

        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .build()

        // Returns null on error, and also on success when the drawable is not a BitmapDrawable,
        // such as a vector drawable.
        return when (val result = imageLoader.execute(request)) {
            is SuccessResult -> {
                (result.drawable as? BitmapDrawable)?.bitmap
            }
            else -> null
        }
    }
}
