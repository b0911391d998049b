/*
 * A preload outcome holding the exception, printed as Error.
 */
package video.preload

data class PreloadError(
    val exception: Exception,
) : PreloadItem() {
    override fun toString(): String = "Error(exception=$exception)"
}
